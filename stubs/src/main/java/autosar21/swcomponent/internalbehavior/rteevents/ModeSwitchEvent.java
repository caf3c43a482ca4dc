/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type ModeSwitchEvent: the metaclass ModeSwitchEvent.
 */
package autosar21.swcomponent.internalbehavior.rteevents;

import autosar21.swcomponent.internalbehavior.rteevents.instanceref.ModeSwitchEventMode;

public interface ModeSwitchEvent extends RTEEvent {

	ModeSwitchEventMode getMode();

	ModeActivationKind getActivation();
}
