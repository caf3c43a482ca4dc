/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the abstract type ValueSpecification.
 */
package autosar3x.swcomponent.datatype.constants;

import autosar3x.genericstructure.infrastructure.identifiable.Identifiable;

public interface ValueSpecification extends Identifiable {
}
