/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the implementation class of
 * RecordElement (EMF object of the EClass RecordElement).
 */
package autosar3x.swcomponent.datatype.datatypes.impl;

import autosar3x.swcomponent.datatype.datatypes.RecordElement;

import org.eclipse.emf.ecore.EClass;

import stubs.emf.ModelObject;

public class RecordElementImpl extends ModelObject implements RecordElement {

	public RecordElementImpl(EClass eClass) {
		super(eClass);
	}
}
