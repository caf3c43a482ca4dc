/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the model type ModeSwitchEvent; its
 * accessors read and write the EMF feature of the same name.
 */
package autosar3x.swcomponent.swcinternalbehavior.rteevents;

import autosar3x.swcomponent.swcinternalbehavior.rteevents.instanceref.ModeSwitchEventMode;
import autosar3x.util.Features;

public interface ModeSwitchEvent extends RTEEvent {
	default ModeActivationKind getActivation() {
		return (ModeActivationKind) Features.get(this, "activation");
	}

	default ModeSwitchEventMode getMode() {
		return (ModeSwitchEventMode) Features.get(this, "mode");
	}
}
