/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the implementation class of
 * DataSendPointDataElement (EMF object of the EClass DataSendPointDataElement).
 */
package autosar3x.swcomponent.swcinternalbehavior.dataelements.instanceref.impl;

import autosar3x.swcomponent.swcinternalbehavior.dataelements.instanceref.DataSendPointDataElement;

import org.eclipse.emf.ecore.EClass;

import stubs.emf.ModelObject;

public class DataSendPointDataElementImpl extends ModelObject implements DataSendPointDataElement {

	public DataSendPointDataElementImpl(EClass eClass) {
		super(eClass);
	}
}
