/*
 * Stand-in for Artop's AUTOSAR 2.1 metaclass ModeSwitchPointModeGroup: the members the plug-in
 * uses. Its EClass (features, containment, opposites) is in autosar21.ecore.
 */
package autosar21.swcomponent.internalbehavior.modedeclarationgroup.instanceref;

import autosar21.genericstructure.infrastructure.ARObject;
import autosar21.swcomponent.components.PPortPrototype;
import autosar21.swcomponent.portinterface.ModeDeclarationGroupPrototype;

public interface ModeSwitchPointModeGroup extends ARObject {

	PPortPrototype getPPortPrototype();

	ModeDeclarationGroupPrototype getModeDeclarationGroupPrototype();
}
