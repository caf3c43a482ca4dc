/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the implementation class of ECU (EMF
 * object of the EClass ECU).
 */
package autosar3x.ecuresource.impl;

import autosar3x.ecuresource.ECU;

import org.eclipse.emf.ecore.EClass;

import stubs.emf.ModelObject;

public class ECUImpl extends ModelObject implements ECU {

	/**
	 * In EMF-generated Impl classes the constructor is protected and takes no EClass.
	 */
	public ECUImpl(EClass eClass) {
		super(eClass);
	}
}
