/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the implementation class of
 * AsynchronousServerCallReturnsEvent (EMF object of the EClass
 * AsynchronousServerCallReturnsEvent).
 */
package autosar3x.swcomponent.swcinternalbehavior.rteevents.impl;

import autosar3x.swcomponent.swcinternalbehavior.rteevents.AsynchronousServerCallReturnsEvent;

import org.eclipse.emf.ecore.EClass;

import stubs.emf.ModelObject;

public class AsynchronousServerCallReturnsEventImpl extends ModelObject implements AsynchronousServerCallReturnsEvent {

	public AsynchronousServerCallReturnsEventImpl(EClass eClass) {
		super(eClass);
	}
}
