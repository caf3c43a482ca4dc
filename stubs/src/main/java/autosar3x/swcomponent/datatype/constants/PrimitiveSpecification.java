/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the abstract type
 * PrimitiveSpecification; its accessors read and write the EMF feature of the same name.
 */
package autosar3x.swcomponent.datatype.constants;

import autosar3x.swcomponent.datatype.datatypes.Datatype;
import autosar3x.util.Features;

public interface PrimitiveSpecification extends ValueSpecification {
	default Datatype getType() {
		return (Datatype) Features.get(this, "type");
	}
}
