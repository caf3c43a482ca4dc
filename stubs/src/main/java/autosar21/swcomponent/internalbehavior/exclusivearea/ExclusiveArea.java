/*
 * Stand-in for Artop's AUTOSAR 2.1 metaclass ExclusiveArea: the members the plug-in uses. Its
 * EClass (features, containment, opposites) is in autosar21.ecore.
 */
package autosar21.swcomponent.internalbehavior.exclusivearea;

import autosar21.genericstructure.infrastructure.identifiable.Identifiable;

public interface ExclusiveArea extends Identifiable {
}
