/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the model type ModeDeclaration.
 */
package autosar3x.swcomponent.modedeclaration;

import autosar3x.genericstructure.infrastructure.identifiable.Identifiable;

public interface ModeDeclaration extends Identifiable {
}
