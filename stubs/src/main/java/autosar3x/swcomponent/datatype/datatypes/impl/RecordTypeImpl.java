/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the implementation class of RecordType
 * (EMF object of the EClass RecordType).
 */
package autosar3x.swcomponent.datatype.datatypes.impl;

import autosar3x.swcomponent.datatype.datatypes.RecordType;

import org.eclipse.emf.ecore.EClass;

import stubs.emf.ModelObject;

public class RecordTypeImpl extends ModelObject implements RecordType {

	public RecordTypeImpl(EClass eClass) {
		super(eClass);
	}
}
