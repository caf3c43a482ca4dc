/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the implementation class of
 * DataWriteAccessDataElement (EMF object of the EClass DataWriteAccessDataElement).
 */
package autosar3x.swcomponent.swcinternalbehavior.dataelements.instanceref.impl;

import autosar3x.swcomponent.swcinternalbehavior.dataelements.instanceref.DataWriteAccessDataElement;

import org.eclipse.emf.ecore.EClass;

import stubs.emf.ModelObject;

public class DataWriteAccessDataElementImpl extends ModelObject implements DataWriteAccessDataElement {

	public DataWriteAccessDataElementImpl(EClass eClass) {
		super(eClass);
	}
}
