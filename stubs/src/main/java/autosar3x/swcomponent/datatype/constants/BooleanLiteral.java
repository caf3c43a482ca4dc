/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the model type BooleanLiteral; its
 * accessors read and write the EMF feature of the same name.
 */
package autosar3x.swcomponent.datatype.constants;

import autosar3x.util.Features;

public interface BooleanLiteral extends PrimitiveSpecification {
	default Boolean getValue() {
		return (Boolean) Features.get(this, "value");
	}
}
