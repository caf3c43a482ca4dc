/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the implementation class of ArrayType
 * (EMF object of the EClass ArrayType).
 */
package autosar3x.swcomponent.datatype.datatypes.impl;

import autosar3x.swcomponent.datatype.datatypes.ArrayType;

import org.eclipse.emf.ecore.EClass;

import stubs.emf.ModelObject;

public class ArrayTypeImpl extends ModelObject implements ArrayType {

	public ArrayTypeImpl(EClass eClass) {
		super(eClass);
	}
}
