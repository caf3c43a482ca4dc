/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type ModeDeclaration: the metaclass ModeDeclaration.
 */
package autosar21.swcomponent.modedeclaration;

import autosar21.genericstructure.infrastructure.identifiable.Identifiable;

public interface ModeDeclaration extends Identifiable {
}
