/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the implementation class of
 * ArrayElement (EMF object of the EClass ArrayElement).
 */
package autosar3x.swcomponent.datatype.datatypes.impl;

import autosar3x.swcomponent.datatype.datatypes.ArrayElement;

import org.eclipse.emf.ecore.EClass;

import stubs.emf.ModelObject;

public class ArrayElementImpl extends ModelObject implements ArrayElement {

	public ArrayElementImpl(EClass eClass) {
		super(eClass);
	}
}
