/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the implementation class of
 * InstanceReferenceValueValue (EMF object of the EClass InstanceReferenceValueValue).
 */
package autosar3x.ecucdescription.instanceref.impl;

import autosar3x.ecucdescription.instanceref.InstanceReferenceValueValue;

import org.eclipse.emf.ecore.EClass;

import stubs.emf.ModelObject;

public class InstanceReferenceValueValueImpl extends ModelObject implements InstanceReferenceValueValue {

	/**
	 * In EMF-generated Impl classes the constructor is protected and takes no EClass.
	 */
	public InstanceReferenceValueValueImpl(EClass eClass) {
		super(eClass);
	}
}
