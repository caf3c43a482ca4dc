/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the implementation class of StringType
 * (EMF object of the EClass StringType).
 */
package autosar3x.swcomponent.datatype.datatypes.impl;

import autosar3x.swcomponent.datatype.datatypes.StringType;

import org.eclipse.emf.ecore.EClass;

import stubs.emf.ModelObject;

public class StringTypeImpl extends ModelObject implements StringType {

	public StringTypeImpl(EClass eClass) {
		super(eClass);
	}
}
