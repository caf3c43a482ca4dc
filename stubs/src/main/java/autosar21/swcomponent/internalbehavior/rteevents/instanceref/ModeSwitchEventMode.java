/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type ModeSwitchEventMode: the metaclass ModeSwitchEventMode.
 */
package autosar21.swcomponent.internalbehavior.rteevents.instanceref;

import autosar21.genericstructure.infrastructure.ARObject;
import autosar21.swcomponent.components.PortPrototype;
import autosar21.swcomponent.modedeclaration.ModeDeclaration;
import autosar21.swcomponent.portinterface.ModeDeclarationGroupPrototype;

public interface ModeSwitchEventMode extends ARObject {

	PortPrototype getPortPrototype();

	ModeDeclarationGroupPrototype getModeDeclarationGroupPrototype();

	ModeDeclaration getModeDeclaration();
}
