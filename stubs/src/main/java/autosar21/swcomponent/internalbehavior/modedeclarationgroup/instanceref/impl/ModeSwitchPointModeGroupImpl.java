/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) implementation ModeSwitchPointModeGroupImpl: the objects of ModeSwitchPointModeGroup.
 */
package autosar21.swcomponent.internalbehavior.modedeclarationgroup.instanceref.impl;

import autosar21.swcomponent.components.PPortPrototype;
import autosar21.swcomponent.internalbehavior.modedeclarationgroup.instanceref.ModeSwitchPointModeGroup;
import autosar21.swcomponent.portinterface.ModeDeclarationGroupPrototype;
import autosar21.util.Autosar21Factory;
import stubs.emf.ModelObject;

public class ModeSwitchPointModeGroupImpl extends ModelObject implements ModeSwitchPointModeGroup {

	public ModeSwitchPointModeGroupImpl() {
		super(Autosar21Factory.eClass("ModeSwitchPointModeGroup"));
	}

	@Override
	public PPortPrototype getPPortPrototype() {
		return (PPortPrototype) get("pPortPrototype");
	}

	@Override
	public ModeDeclarationGroupPrototype getModeDeclarationGroupPrototype() {
		return (ModeDeclarationGroupPrototype) get("modeDeclarationGroupPrototype");
	}
}
