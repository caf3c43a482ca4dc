/*
 * Stand-in for Artop's AUTOSAR 2.1 metamodel: the implementation of ModeSwitchEvent. Getters and
 * setters delegate to the features of its EClass in autosar21.ecore.
 */
package autosar21.swcomponent.internalbehavior.rteevents.impl;

import autosar21.swcomponent.internalbehavior.rteevents.ModeActivationKind;
import autosar21.swcomponent.internalbehavior.rteevents.ModeSwitchEvent;
import autosar21.swcomponent.internalbehavior.rteevents.impl.RTEEventImpl;
import autosar21.swcomponent.internalbehavior.rteevents.instanceref.ModeSwitchEventMode;
import autosar21.util.Autosar21Factory;

import org.eclipse.emf.common.util.Enumerator;

public class ModeSwitchEventImpl extends RTEEventImpl implements ModeSwitchEvent {

	public ModeSwitchEventImpl() {
		super(Autosar21Factory.eClass("ModeSwitchEvent"));
	}

	@Override
	public ModeSwitchEventMode getMode() {
		return (ModeSwitchEventMode) get("mode");
	}

	/**
	 * A null or unmatched stored value gives null here; EMF-generated enum getters never return
	 * null.
	 */
	@Override
	public ModeActivationKind getActivation() {
		return ModeActivationKind.get((Enumerator) get("activation"));
	}
}
