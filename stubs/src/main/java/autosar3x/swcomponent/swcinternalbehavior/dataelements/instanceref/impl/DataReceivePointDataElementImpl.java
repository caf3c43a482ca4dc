/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the implementation class of
 * DataReceivePointDataElement (EMF object of the EClass DataReceivePointDataElement).
 */
package autosar3x.swcomponent.swcinternalbehavior.dataelements.instanceref.impl;

import autosar3x.swcomponent.swcinternalbehavior.dataelements.instanceref.DataReceivePointDataElement;

import org.eclipse.emf.ecore.EClass;

import stubs.emf.ModelObject;

public class DataReceivePointDataElementImpl extends ModelObject implements DataReceivePointDataElement {

	public DataReceivePointDataElementImpl(EClass eClass) {
		super(eClass);
	}
}
