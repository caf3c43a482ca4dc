/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the implementation class of
 * ModuleConfiguration (EMF object of the EClass ModuleConfiguration).
 */
package autosar3x.ecucdescription.impl;

import autosar3x.ecucdescription.ModuleConfiguration;

import org.eclipse.emf.ecore.EClass;

import stubs.emf.ModelObject;

public class ModuleConfigurationImpl extends ModelObject implements ModuleConfiguration {

	/**
	 * In EMF-generated Impl classes the constructor is protected and takes no EClass.
	 */
	public ModuleConfigurationImpl(EClass eClass) {
		super(eClass);
	}
}
