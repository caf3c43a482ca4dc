/*
 * Stand-in for Artop's AUTOSAR 2.1 metaclass ModeSwitchPoint: the members the plug-in uses. Its
 * EClass (features, containment, opposites) is in autosar21.ecore.
 */
package autosar21.swcomponent.internalbehavior.modedeclarationgroup;

import autosar21.genericstructure.infrastructure.identifiable.Identifiable;
import autosar21.swcomponent.internalbehavior.modedeclarationgroup.instanceref.ModeSwitchPointModeGroup;

public interface ModeSwitchPoint extends Identifiable {

	ModeSwitchPointModeGroup getModeGroup();
}
