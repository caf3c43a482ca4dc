/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the implementation class of
 * StringValue (EMF object of the EClass StringValue).
 */
package autosar3x.ecucdescription.impl;

import autosar3x.ecucdescription.StringValue;

import org.eclipse.emf.ecore.EClass;

import stubs.emf.ModelObject;

public class StringValueImpl extends ModelObject implements StringValue {

	/**
	 * In EMF-generated Impl classes the constructor is protected and takes no EClass.
	 */
	public StringValueImpl(EClass eClass) {
		super(eClass);
	}
}
