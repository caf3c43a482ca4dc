/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type ConfigReferenceValue: the abstract metaclass ConfigReferenceValue.
 */
package autosar21.ecucdescription;

import autosar21.ecucparameterdef.ConfigReference;
import autosar21.genericstructure.infrastructure.ARObject;

public interface ConfigReferenceValue extends ARObject {

	ConfigReference getDefinition();

	void setDefinition(ConfigReference value);

	void setContainer(Container value);
}
