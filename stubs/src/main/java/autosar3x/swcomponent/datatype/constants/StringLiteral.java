/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the model type StringLiteral; its
 * accessors read and write the EMF feature of the same name.
 */
package autosar3x.swcomponent.datatype.constants;

import autosar3x.util.Features;

public interface StringLiteral extends PrimitiveSpecification {
	default String getValue() {
		return (String) Features.get(this, "value");
	}
}
