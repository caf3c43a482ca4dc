/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the implementation class of OpaqueType
 * (EMF object of the EClass OpaqueType).
 */
package autosar3x.swcomponent.datatype.datatypes.impl;

import autosar3x.swcomponent.datatype.datatypes.OpaqueType;

import org.eclipse.emf.ecore.EClass;

import stubs.emf.ModelObject;

public class OpaqueTypeImpl extends ModelObject implements OpaqueType {

	public OpaqueTypeImpl(EClass eClass) {
		super(eClass);
	}
}
