/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the implementation class of
 * DataReceivedEventData (EMF object of the EClass DataReceivedEventData).
 */
package autosar3x.swcomponent.swcinternalbehavior.rteevents.instanceref.impl;

import autosar3x.swcomponent.swcinternalbehavior.rteevents.instanceref.DataReceivedEventData;

import org.eclipse.emf.ecore.EClass;

import stubs.emf.ModelObject;

public class DataReceivedEventDataImpl extends ModelObject implements DataReceivedEventData {

	public DataReceivedEventDataImpl(EClass eClass) {
		super(eClass);
	}
}
