/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the model type ModeSwitchPoint; its
 * accessors read and write the EMF feature of the same name.
 */
package autosar3x.swcomponent.swcinternalbehavior.modedeclarationgroup;

import autosar3x.genericstructure.infrastructure.identifiable.Identifiable;
import autosar3x.swcomponent.swcinternalbehavior.modedeclarationgroup.instanceref.ModeSwitchPointModeGroup;
import autosar3x.util.Features;

public interface ModeSwitchPoint extends Identifiable {
	default ModeSwitchPointModeGroup getModeGroup() {
		return (ModeSwitchPointModeGroup) Features.get(this, "modeGroup");
	}
}
