/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the implementation class of FloatValue
 * (EMF object of the EClass FloatValue).
 */
package autosar3x.ecucdescription.impl;

import autosar3x.ecucdescription.FloatValue;

import org.eclipse.emf.ecore.EClass;

import stubs.emf.ModelObject;

public class FloatValueImpl extends ModelObject implements FloatValue {

	/**
	 * In EMF-generated Impl classes the constructor is protected and takes no EClass.
	 */
	public FloatValueImpl(EClass eClass) {
		super(eClass);
	}
}
