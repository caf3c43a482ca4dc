/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the implementation class of
 * ReferenceValue (EMF object of the EClass ReferenceValue).
 */
package autosar3x.ecucdescription.impl;

import autosar3x.ecucdescription.ReferenceValue;

import org.eclipse.emf.ecore.EClass;

import stubs.emf.ModelObject;

public class ReferenceValueImpl extends ModelObject implements ReferenceValue {

	/**
	 * In EMF-generated Impl classes the constructor is protected and takes no EClass.
	 */
	public ReferenceValueImpl(EClass eClass) {
		super(eClass);
	}
}
