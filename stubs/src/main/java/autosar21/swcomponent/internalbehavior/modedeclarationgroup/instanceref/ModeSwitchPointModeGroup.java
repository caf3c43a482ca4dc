/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type ModeSwitchPointModeGroup: the metaclass ModeSwitchPointModeGroup.
 */
package autosar21.swcomponent.internalbehavior.modedeclarationgroup.instanceref;

import autosar21.genericstructure.infrastructure.ARObject;
import autosar21.swcomponent.components.PPortPrototype;
import autosar21.swcomponent.portinterface.ModeDeclarationGroupPrototype;

public interface ModeSwitchPointModeGroup extends ARObject {

	PPortPrototype getPPortPrototype();

	ModeDeclarationGroupPrototype getModeDeclarationGroupPrototype();
}
