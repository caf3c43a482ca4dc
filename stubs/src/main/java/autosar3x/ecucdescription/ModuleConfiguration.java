/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the model type ModuleConfiguration;
 * its accessors read and write the EMF feature of the same name.
 */
package autosar3x.ecucdescription;

import autosar3x.ecucparameterdef.ModuleDef;
import autosar3x.genericstructure.infrastructure.ARElement;
import autosar3x.util.Features;

import org.eclipse.emf.common.util.EList;

public interface ModuleConfiguration extends ARElement {
	default ModuleDef getDefinition() {
		return (ModuleDef) Features.get(this, "definition");
	}

	default void setDefinition(ModuleDef value) {
		Features.set(this, "definition", value);
	}

	default EList<Container> getContainers() {
		return Features.list(this, "containers");
	}
}
