/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type ParameterValue: the abstract metaclass ParameterValue.
 */
package autosar21.ecucdescription;

import autosar21.ecucparameterdef.ConfigParameter;
import autosar21.genericstructure.infrastructure.ARObject;

public interface ParameterValue extends ARObject {

	ConfigParameter getDefinition();

	void setDefinition(ConfigParameter value);

	void setContainer(Container value);
}
