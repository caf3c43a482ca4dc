/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the implementation class of
 * ModeSwitchPointModeGroup (EMF object of the EClass ModeSwitchPointModeGroup).
 */
package autosar3x.swcomponent.swcinternalbehavior.modedeclarationgroup.instanceref.impl;

import autosar3x.swcomponent.swcinternalbehavior.modedeclarationgroup.instanceref.ModeSwitchPointModeGroup;

import org.eclipse.emf.ecore.EClass;

import stubs.emf.ModelObject;

public class ModeSwitchPointModeGroupImpl extends ModelObject implements ModeSwitchPointModeGroup {

	public ModeSwitchPointModeGroupImpl(EClass eClass) {
		super(eClass);
	}
}
