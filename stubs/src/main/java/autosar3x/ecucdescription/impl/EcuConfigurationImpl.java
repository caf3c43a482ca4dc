/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the implementation class of
 * EcuConfiguration (EMF object of the EClass EcuConfiguration).
 */
package autosar3x.ecucdescription.impl;

import autosar3x.ecucdescription.EcuConfiguration;

import org.eclipse.emf.ecore.EClass;

import stubs.emf.ModelObject;

public class EcuConfigurationImpl extends ModelObject implements EcuConfiguration {

	/**
	 * In EMF-generated Impl classes the constructor is protected and takes no EClass.
	 */
	public EcuConfigurationImpl(EClass eClass) {
		super(eClass);
	}
}
