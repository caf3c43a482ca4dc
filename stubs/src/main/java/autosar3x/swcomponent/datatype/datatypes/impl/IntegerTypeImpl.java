/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the implementation class of
 * IntegerType (EMF object of the EClass IntegerType).
 */
package autosar3x.swcomponent.datatype.datatypes.impl;

import autosar3x.swcomponent.datatype.datatypes.IntegerType;

import org.eclipse.emf.ecore.EClass;

import stubs.emf.ModelObject;

public class IntegerTypeImpl extends ModelObject implements IntegerType {

	public IntegerTypeImpl(EClass eClass) {
		super(eClass);
	}
}
