/*
 * Stand-in for Artop's AUTOSAR 2.1 metamodel: the implementation of ModeSwitchPointModeGroup.
 * Getters and setters delegate to the features of its EClass in autosar21.ecore.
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
