/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the implementation class of
 * DataReceivedEvent (EMF object of the EClass DataReceivedEvent).
 */
package autosar3x.swcomponent.swcinternalbehavior.rteevents.impl;

import autosar3x.swcomponent.swcinternalbehavior.rteevents.DataReceivedEvent;

import org.eclipse.emf.ecore.EClass;

import stubs.emf.ModelObject;

public class DataReceivedEventImpl extends ModelObject implements DataReceivedEvent {

	public DataReceivedEventImpl(EClass eClass) {
		super(eClass);
	}
}
