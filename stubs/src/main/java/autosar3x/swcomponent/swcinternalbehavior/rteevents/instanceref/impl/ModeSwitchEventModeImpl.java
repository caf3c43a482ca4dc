/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the implementation class of
 * ModeSwitchEventMode (EMF object of the EClass ModeSwitchEventMode).
 */
package autosar3x.swcomponent.swcinternalbehavior.rteevents.instanceref.impl;

import autosar3x.swcomponent.swcinternalbehavior.rteevents.instanceref.ModeSwitchEventMode;

import org.eclipse.emf.ecore.EClass;

import stubs.emf.ModelObject;

public class ModeSwitchEventModeImpl extends ModelObject implements ModeSwitchEventMode {

	public ModeSwitchEventModeImpl(EClass eClass) {
		super(eClass);
	}
}
