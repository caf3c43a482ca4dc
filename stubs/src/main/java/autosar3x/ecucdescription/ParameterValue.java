/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the abstract type ParameterValue; its
 * accessors read and write the EMF feature of the same name.
 */
package autosar3x.ecucdescription;

import autosar3x.ecucparameterdef.ConfigParameter;
import autosar3x.genericstructure.infrastructure.ARObject;
import autosar3x.util.Features;

public interface ParameterValue extends ARObject {
	default Container getContainer() {
		return (Container) Features.get(this, "container");
	}

	default void setContainer(Container value) {
		Features.set(this, "container", value);
	}

	default ConfigParameter getDefinition() {
		return (ConfigParameter) Features.get(this, "definition");
	}

	default void setDefinition(ConfigParameter value) {
		Features.set(this, "definition", value);
	}
}
