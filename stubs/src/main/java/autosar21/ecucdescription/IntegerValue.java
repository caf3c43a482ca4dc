/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type IntegerValue: the metaclass IntegerValue.
 */
package autosar21.ecucdescription;

import java.math.BigInteger;

public interface IntegerValue extends ParameterValue {

	BigInteger getValue();

	void setValue(BigInteger value);
}
