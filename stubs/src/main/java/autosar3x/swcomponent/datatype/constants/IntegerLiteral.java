/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the model type IntegerLiteral; its
 * accessors read and write the EMF feature of the same name.
 */
package autosar3x.swcomponent.datatype.constants;

import autosar3x.util.Features;

import java.math.BigInteger;

public interface IntegerLiteral extends PrimitiveSpecification {
	default BigInteger getValue() {
		return (BigInteger) Features.get(this, "value");
	}
}
