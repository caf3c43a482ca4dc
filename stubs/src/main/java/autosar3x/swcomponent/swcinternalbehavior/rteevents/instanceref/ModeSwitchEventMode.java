/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the model type ModeSwitchEventMode;
 * its accessors read and write the EMF feature of the same name.
 */
package autosar3x.swcomponent.swcinternalbehavior.rteevents.instanceref;

import autosar3x.genericstructure.infrastructure.ARObject;
import autosar3x.swcomponent.modedeclaration.ModeDeclaration;
import autosar3x.swcomponent.portinterface.ModeDeclarationGroupPrototype;
import autosar3x.util.Features;

public interface ModeSwitchEventMode extends ARObject {
	default ModeDeclarationGroupPrototype getModeDeclarationGroupPrototype() {
		return (ModeDeclarationGroupPrototype) Features.get(this, "modeDeclarationGroupPrototype");
	}

	default ModeDeclaration getModeDeclaration() {
		return (ModeDeclaration) Features.get(this, "modeDeclaration");
	}
}
