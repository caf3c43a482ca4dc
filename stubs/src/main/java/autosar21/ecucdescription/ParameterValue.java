/*
 * Stand-in for Artop's AUTOSAR 2.1 abstract metaclass ParameterValue: the members the plug-in
 * uses. Its EClass (features, containment, opposites) is in autosar21.ecore.
 */
package autosar21.ecucdescription;

import autosar21.ecucparameterdef.ConfigParameter;
import autosar21.genericstructure.infrastructure.ARObject;

public interface ParameterValue extends ARObject {

	ConfigParameter getDefinition();

	void setDefinition(ConfigParameter value);

	/**
	 * Artop's generated interface also has getContainer.
	 */
	void setContainer(Container value);
}
