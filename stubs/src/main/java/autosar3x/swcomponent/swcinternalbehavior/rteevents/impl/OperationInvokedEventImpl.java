/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the implementation class of
 * OperationInvokedEvent (EMF object of the EClass OperationInvokedEvent).
 */
package autosar3x.swcomponent.swcinternalbehavior.rteevents.impl;

import autosar3x.swcomponent.swcinternalbehavior.rteevents.OperationInvokedEvent;

import org.eclipse.emf.ecore.EClass;

import stubs.emf.ModelObject;

public class OperationInvokedEventImpl extends ModelObject implements OperationInvokedEvent {

	public OperationInvokedEventImpl(EClass eClass) {
		super(eClass);
	}
}
