/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the implementation class of
 * BooleanValue (EMF object of the EClass BooleanValue).
 */
package autosar3x.ecucdescription.impl;

import autosar3x.ecucdescription.BooleanValue;

import org.eclipse.emf.ecore.EClass;

import stubs.emf.ModelObject;

public class BooleanValueImpl extends ModelObject implements BooleanValue {

	/**
	 * In EMF-generated Impl classes the constructor is protected and takes no EClass.
	 */
	public BooleanValueImpl(EClass eClass) {
		super(eClass);
	}
}
