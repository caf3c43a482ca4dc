/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the implementation class of
 * BooleanType (EMF object of the EClass BooleanType).
 */
package autosar3x.swcomponent.datatype.datatypes.impl;

import autosar3x.swcomponent.datatype.datatypes.BooleanType;

import org.eclipse.emf.ecore.EClass;

import stubs.emf.ModelObject;

public class BooleanTypeImpl extends ModelObject implements BooleanType {

	public BooleanTypeImpl(EClass eClass) {
		super(eClass);
	}
}
