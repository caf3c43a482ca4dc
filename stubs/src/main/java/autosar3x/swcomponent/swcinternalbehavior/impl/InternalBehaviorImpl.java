/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the implementation class of
 * InternalBehavior (EMF object of the EClass InternalBehavior).
 */
package autosar3x.swcomponent.swcinternalbehavior.impl;

import autosar3x.swcomponent.swcinternalbehavior.InternalBehavior;

import org.eclipse.emf.ecore.EClass;

import stubs.emf.ModelObject;

public class InternalBehaviorImpl extends ModelObject implements InternalBehavior {

	public InternalBehaviorImpl(EClass eClass) {
		super(eClass);
	}
}
