/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the implementation class of
 * EnumerationValue (EMF object of the EClass EnumerationValue).
 */
package autosar3x.ecucdescription.impl;

import autosar3x.ecucdescription.EnumerationValue;

import org.eclipse.emf.ecore.EClass;

import stubs.emf.ModelObject;

public class EnumerationValueImpl extends ModelObject implements EnumerationValue {

	/**
	 * In EMF-generated Impl classes the constructor is protected and takes no EClass.
	 */
	public EnumerationValueImpl(EClass eClass) {
		super(eClass);
	}
}
