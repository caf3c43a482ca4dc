/*
 * Stand-in for Artop's AUTOSAR 2.1 metamodel: the implementation of ModeSwitchPoint. Getters and
 * setters delegate to the features of its EClass in autosar21.ecore.
 */
package autosar21.swcomponent.internalbehavior.modedeclarationgroup.impl;

import autosar21.genericstructure.infrastructure.identifiable.impl.IdentifiableImpl;
import autosar21.swcomponent.internalbehavior.modedeclarationgroup.ModeSwitchPoint;
import autosar21.swcomponent.internalbehavior.modedeclarationgroup.instanceref.ModeSwitchPointModeGroup;
import autosar21.util.Autosar21Factory;

public class ModeSwitchPointImpl extends IdentifiableImpl implements ModeSwitchPoint {

	public ModeSwitchPointImpl() {
		super(Autosar21Factory.eClass("ModeSwitchPoint"));
	}

	@Override
	public ModeSwitchPointModeGroup getModeGroup() {
		return (ModeSwitchPointModeGroup) get("modeGroup");
	}
}
