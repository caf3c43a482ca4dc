/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type EcuConfiguration: the metaclass EcuConfiguration.
 */
package autosar21.ecucdescription;

import autosar21.genericstructure.infrastructure.ARElement;
import autosar21.system.System;
import org.eclipse.emf.common.util.EList;

public interface EcuConfiguration extends ARElement {

	System getEcuExtract();

	void setEcuExtract(System value);

	EList<ModuleConfiguration> getModules();
}
