/*
 * Stand-in for Artop's AUTOSAR 2.1 metaclass ApplicationError: the members the plug-in uses. Its
 * EClass (features, containment, opposites) is in autosar21.ecore.
 */
package autosar21.swcomponent.vfberrors;

import autosar21.genericstructure.infrastructure.identifiable.Identifiable;

public interface ApplicationError extends Identifiable {
}
