/*
 * Stand-in for Artop's AUTOSAR 2.1 metamodel: the implementation of ModeSwitchEventMode. Getters
 * and setters delegate to the features of its EClass in autosar21.ecore.
 */
package autosar21.swcomponent.internalbehavior.rteevents.instanceref.impl;

import autosar21.swcomponent.internalbehavior.rteevents.instanceref.ModeSwitchEventMode;
import autosar21.swcomponent.modedeclaration.ModeDeclaration;
import autosar21.swcomponent.portinterface.ModeDeclarationGroupPrototype;
import autosar21.util.Autosar21Factory;

import stubs.emf.ModelObject;

public class ModeSwitchEventModeImpl extends ModelObject implements ModeSwitchEventMode {

	public ModeSwitchEventModeImpl() {
		super(Autosar21Factory.eClass("ModeSwitchEventMode"));
	}

	@Override
	public ModeDeclarationGroupPrototype getModeDeclarationGroupPrototype() {
		return (ModeDeclarationGroupPrototype) get("modeDeclarationGroupPrototype");
	}

	@Override
	public ModeDeclaration getModeDeclaration() {
		return (ModeDeclaration) get("modeDeclaration");
	}
}
