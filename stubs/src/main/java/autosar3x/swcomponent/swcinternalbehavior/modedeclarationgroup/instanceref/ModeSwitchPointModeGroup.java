/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the model type
 * ModeSwitchPointModeGroup; its accessors read and write the EMF feature of the same name.
 */
package autosar3x.swcomponent.swcinternalbehavior.modedeclarationgroup.instanceref;

import autosar3x.genericstructure.infrastructure.ARObject;
import autosar3x.swcomponent.components.PPortPrototype;
import autosar3x.swcomponent.portinterface.ModeDeclarationGroupPrototype;
import autosar3x.util.Features;

public interface ModeSwitchPointModeGroup extends ARObject {
	default PPortPrototype getPPortPrototype() {
		return (PPortPrototype) Features.get(this, "pPortPrototype");
	}

	default ModeDeclarationGroupPrototype getModeDeclarationGroupPrototype() {
		return (ModeDeclarationGroupPrototype) Features.get(this, "modeDeclarationGroupPrototype");
	}
}
