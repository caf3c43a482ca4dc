/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the implementation class of
 * FunctionNameValue (EMF object of the EClass FunctionNameValue).
 */
package autosar3x.ecucdescription.impl;

import autosar3x.ecucdescription.FunctionNameValue;

import org.eclipse.emf.ecore.EClass;

import stubs.emf.ModelObject;

public class FunctionNameValueImpl extends ModelObject implements FunctionNameValue {

	/**
	 * In EMF-generated Impl classes the constructor is protected and takes no EClass.
	 */
	public FunctionNameValueImpl(EClass eClass) {
		super(eClass);
	}
}
