/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type ExclusiveArea: the metaclass ExclusiveArea.
 */
package autosar21.swcomponent.internalbehavior.exclusivearea;

import autosar21.genericstructure.infrastructure.identifiable.Identifiable;

public interface ExclusiveArea extends Identifiable {
}
