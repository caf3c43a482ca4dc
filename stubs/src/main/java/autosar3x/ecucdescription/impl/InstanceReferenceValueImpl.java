/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the implementation class of
 * InstanceReferenceValue (EMF object of the EClass InstanceReferenceValue).
 */
package autosar3x.ecucdescription.impl;

import autosar3x.ecucdescription.InstanceReferenceValue;

import org.eclipse.emf.ecore.EClass;

import stubs.emf.ModelObject;

public class InstanceReferenceValueImpl extends ModelObject implements InstanceReferenceValue {

	/**
	 * In EMF-generated Impl classes the constructor is protected and takes no EClass.
	 */
	public InstanceReferenceValueImpl(EClass eClass) {
		super(eClass);
	}
}
