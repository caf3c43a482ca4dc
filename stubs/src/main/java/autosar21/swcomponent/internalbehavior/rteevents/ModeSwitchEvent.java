/*
 * Stand-in for Artop's AUTOSAR 2.1 metaclass ModeSwitchEvent: the members the plug-in uses. Its
 * EClass (features, containment, opposites) is in autosar21.ecore.
 */
package autosar21.swcomponent.internalbehavior.rteevents;

import autosar21.swcomponent.internalbehavior.rteevents.instanceref.ModeSwitchEventMode;

public interface ModeSwitchEvent extends RTEEvent {

	ModeSwitchEventMode getMode();

	ModeActivationKind getActivation();
}
