/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type ModeSwitchPoint: the metaclass ModeSwitchPoint.
 */
package autosar21.swcomponent.internalbehavior.modedeclarationgroup;

import autosar21.genericstructure.infrastructure.identifiable.Identifiable;
import autosar21.swcomponent.internalbehavior.modedeclarationgroup.instanceref.ModeSwitchPointModeGroup;

public interface ModeSwitchPoint extends Identifiable {

	ModeSwitchPointModeGroup getModeGroup();
}
