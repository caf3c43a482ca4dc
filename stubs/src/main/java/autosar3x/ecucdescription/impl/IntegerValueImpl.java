/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the implementation class of
 * IntegerValue (EMF object of the EClass IntegerValue).
 */
package autosar3x.ecucdescription.impl;

import autosar3x.ecucdescription.IntegerValue;

import org.eclipse.emf.ecore.EClass;

import stubs.emf.ModelObject;

public class IntegerValueImpl extends ModelObject implements IntegerValue {

	/**
	 * In EMF-generated Impl classes the constructor is protected and takes no EClass.
	 */
	public IntegerValueImpl(EClass eClass) {
		super(eClass);
	}
}
