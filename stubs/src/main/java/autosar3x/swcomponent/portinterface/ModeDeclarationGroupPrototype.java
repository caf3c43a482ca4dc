/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the model type
 * ModeDeclarationGroupPrototype; its accessors read and write the EMF feature of the same name.
 */
package autosar3x.swcomponent.portinterface;

import autosar3x.genericstructure.infrastructure.identifiable.Identifiable;
import autosar3x.swcomponent.modedeclaration.ModeDeclarationGroup;
import autosar3x.util.Features;

public interface ModeDeclarationGroupPrototype extends Identifiable {
	default ModeDeclarationGroup getType() {
		return (ModeDeclarationGroup) Features.get(this, "type");
	}
}
