/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type IntegerLiteral: the metaclass IntegerLiteral.
 */
package autosar21.swcomponent.datatype.constants;

import java.math.BigInteger;

public interface IntegerLiteral extends PrimitiveSpecification {

	BigInteger getValue();
}
