/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the implementation class of
 * ModeSwitchEvent (EMF object of the EClass ModeSwitchEvent).
 */
package autosar3x.swcomponent.swcinternalbehavior.rteevents.impl;

import autosar3x.swcomponent.swcinternalbehavior.rteevents.ModeSwitchEvent;

import org.eclipse.emf.ecore.EClass;

import stubs.emf.ModelObject;

public class ModeSwitchEventImpl extends ModelObject implements ModeSwitchEvent {

	public ModeSwitchEventImpl(EClass eClass) {
		super(eClass);
	}
}
