/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type PrimitiveSpecification: the abstract metaclass PrimitiveSpecification.
 */
package autosar21.swcomponent.datatype.constants;

import autosar21.swcomponent.datatype.datatypes.Datatype;

public interface PrimitiveSpecification extends ValueSpecification {

	Datatype getType();
}
