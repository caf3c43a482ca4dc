/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type ModuleConfiguration: the metaclass ModuleConfiguration.
 */
package autosar21.ecucdescription;

import autosar21.bswmodule.BswModuleDescription;
import autosar21.ecucparameterdef.ModuleDef;
import autosar21.genericstructure.infrastructure.ARElement;
import org.eclipse.emf.common.util.EList;

public interface ModuleConfiguration extends ARElement {

	ModuleDef getDefinition();

	void setDefinition(ModuleDef value);

	void setModuleDescription(BswModuleDescription value);

	EList<Container> getContainers();
}
