/*
 * Stand-in for Artop's AUTOSAR 2.1 metaclass ModeSwitchEventMode: the members the plug-in uses.
 * Its EClass (features, containment, opposites) is in autosar21.ecore.
 */
package autosar21.swcomponent.internalbehavior.rteevents.instanceref;

import autosar21.genericstructure.infrastructure.ARObject;
import autosar21.swcomponent.modedeclaration.ModeDeclaration;
import autosar21.swcomponent.portinterface.ModeDeclarationGroupPrototype;

public interface ModeSwitchEventMode extends ARObject {

	ModeDeclarationGroupPrototype getModeDeclarationGroupPrototype();

	ModeDeclaration getModeDeclaration();
}
