/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the model type RealLiteral; its
 * accessors read and write the EMF feature of the same name.
 */
package autosar3x.swcomponent.datatype.constants;

import autosar3x.util.Features;

public interface RealLiteral extends PrimitiveSpecification {
	default Double getValue() {
		return (Double) Features.get(this, "value");
	}
}
