/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type ModeDeclarationGroupPrototype: the metaclass ModeDeclarationGroupPrototype.
 */
package autosar21.swcomponent.portinterface;

import autosar21.genericstructure.infrastructure.identifiable.Identifiable;
import autosar21.swcomponent.modedeclaration.ModeDeclarationGroup;

public interface ModeDeclarationGroupPrototype extends Identifiable {

	ModeDeclarationGroup getType();
}
