/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the implementation class of CharType
 * (EMF object of the EClass CharType).
 */
package autosar3x.swcomponent.datatype.datatypes.impl;

import autosar3x.swcomponent.datatype.datatypes.CharType;

import org.eclipse.emf.ecore.EClass;

import stubs.emf.ModelObject;

public class CharTypeImpl extends ModelObject implements CharType {

	public CharTypeImpl(EClass eClass) {
		super(eClass);
	}
}
