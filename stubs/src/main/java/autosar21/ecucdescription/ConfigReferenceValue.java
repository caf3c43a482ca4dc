/*
 * Stand-in for Artop's AUTOSAR 2.1 abstract metaclass ConfigReferenceValue: the members the plug-
 * in uses. Its EClass (features, containment, opposites) is in autosar21.ecore.
 */
package autosar21.ecucdescription;

import autosar21.ecucparameterdef.ConfigReference;
import autosar21.genericstructure.infrastructure.ARObject;

public interface ConfigReferenceValue extends ARObject {

	ConfigReference getDefinition();

	void setDefinition(ConfigReference value);

	/**
	 * Artop's generated interface also has getContainer.
	 */
	void setContainer(Container value);
}
