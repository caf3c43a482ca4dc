/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the implementation class of
 * DataSendCompletedEvent (EMF object of the EClass DataSendCompletedEvent).
 */
package autosar3x.swcomponent.swcinternalbehavior.rteevents.impl;

import autosar3x.swcomponent.swcinternalbehavior.rteevents.DataSendCompletedEvent;

import org.eclipse.emf.ecore.EClass;

import stubs.emf.ModelObject;

public class DataSendCompletedEventImpl extends ModelObject implements DataSendCompletedEvent {

	public DataSendCompletedEventImpl(EClass eClass) {
		super(eClass);
	}
}
