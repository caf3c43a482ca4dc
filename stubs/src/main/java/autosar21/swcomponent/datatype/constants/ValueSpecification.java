/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type ValueSpecification: the abstract metaclass ValueSpecification.
 */
package autosar21.swcomponent.datatype.constants;

import autosar21.genericstructure.infrastructure.identifiable.Identifiable;

public interface ValueSpecification extends Identifiable {
}
