/*
 * Stand-in for Artop's AUTOSAR 2.1 abstract metaclass ValueSpecification: the members the plug-in
 * uses. Its EClass (features, containment, opposites) is in autosar21.ecore.
 */
package autosar21.swcomponent.datatype.constants;

import autosar21.genericstructure.infrastructure.identifiable.Identifiable;

public interface ValueSpecification extends Identifiable {
}
