/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the implementation class of RealType
 * (EMF object of the EClass RealType).
 */
package autosar3x.swcomponent.datatype.datatypes.impl;

import autosar3x.swcomponent.datatype.datatypes.RealType;

import org.eclipse.emf.ecore.EClass;

import stubs.emf.ModelObject;

public class RealTypeImpl extends ModelObject implements RealType {

	public RealTypeImpl(EClass eClass) {
		super(eClass);
	}
}
