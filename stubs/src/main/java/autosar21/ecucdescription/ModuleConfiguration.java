/*
 * Stand-in for Artop's AUTOSAR 2.1 metaclass ModuleConfiguration: the members the plug-in uses.
 * Its EClass (features, containment, opposites) is in autosar21.ecore.
 */
package autosar21.ecucdescription;

import autosar21.bswmodule.BswModuleDescription;
import autosar21.ecucparameterdef.ModuleDef;
import autosar21.genericstructure.infrastructure.ARElement;

import org.eclipse.emf.common.util.EList;

public interface ModuleConfiguration extends ARElement {

	ModuleDef getDefinition();

	void setDefinition(ModuleDef value);

	/**
	 * Artop's generated interface also has getModuleDescription.
	 */
	void setModuleDescription(BswModuleDescription value);

	EList<Container> getContainers();
}
