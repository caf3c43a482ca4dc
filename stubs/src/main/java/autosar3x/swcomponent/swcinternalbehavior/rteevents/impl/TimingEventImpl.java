/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the implementation class of
 * TimingEvent (EMF object of the EClass TimingEvent).
 */
package autosar3x.swcomponent.swcinternalbehavior.rteevents.impl;

import autosar3x.swcomponent.swcinternalbehavior.rteevents.TimingEvent;

import org.eclipse.emf.ecore.EClass;

import stubs.emf.ModelObject;

public class TimingEventImpl extends ModelObject implements TimingEvent {

	public TimingEventImpl(EClass eClass) {
		super(eClass);
	}
}
