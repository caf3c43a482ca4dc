/*
 * Stand-in for Artop's AUTOSAR 2.1 metaclass ModeDeclaration: the members the plug-in uses. Its
 * EClass (features, containment, opposites) is in autosar21.ecore.
 */
package autosar21.swcomponent.modedeclaration;

import autosar21.genericstructure.infrastructure.identifiable.Identifiable;

public interface ModeDeclaration extends Identifiable {
}
