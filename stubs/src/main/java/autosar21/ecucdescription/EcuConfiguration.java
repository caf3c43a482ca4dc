/*
 * Stand-in for Artop's AUTOSAR 2.1 metaclass EcuConfiguration: the members the plug-in uses. Its
 * EClass (features, containment, opposites) is in autosar21.ecore.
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
