/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the implementation class of
 * ModeSwitchPoint (EMF object of the EClass ModeSwitchPoint).
 */
package autosar3x.swcomponent.swcinternalbehavior.modedeclarationgroup.impl;

import autosar3x.swcomponent.swcinternalbehavior.modedeclarationgroup.ModeSwitchPoint;

import org.eclipse.emf.ecore.EClass;

import stubs.emf.ModelObject;

public class ModeSwitchPointImpl extends ModelObject implements ModeSwitchPoint {

	public ModeSwitchPointImpl(EClass eClass) {
		super(eClass);
	}
}
