/*
 * Stand-in for Artop's AUTOSAR 2.1 metaclass IntegerLiteral: the members the plug-in uses. Its
 * EClass (features, containment, opposites) is in autosar21.ecore.
 */
package autosar21.swcomponent.datatype.constants;

import java.math.BigInteger;

public interface IntegerLiteral extends PrimitiveSpecification {

	BigInteger getValue();
}
