/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the implementation class of WaitPoint
 * (EMF object of the EClass WaitPoint).
 */
package autosar3x.swcomponent.swcinternalbehavior.rteevents.impl;

import autosar3x.swcomponent.swcinternalbehavior.rteevents.WaitPoint;

import org.eclipse.emf.ecore.EClass;

import stubs.emf.ModelObject;

public class WaitPointImpl extends ModelObject implements WaitPoint {

	public WaitPointImpl(EClass eClass) {
		super(eClass);
	}
}
