/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the model type ModuleDef; its
 * accessors read and write the EMF feature of the same name.
 */
package autosar3x.ecucparameterdef;

import autosar3x.genericstructure.infrastructure.ARElement;
import autosar3x.util.Features;

import org.eclipse.emf.common.util.EList;

public interface ModuleDef extends ARElement {
	default EList<ContainerDef> getContainers() {
		return Features.list(this, "containers");
	}
}
