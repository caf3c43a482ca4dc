/*
 * Stand-in for Artop's AUTOSAR 2.1 metaclass IntegerValue: the members the plug-in uses. Its
 * EClass (features, containment, opposites) is in autosar21.ecore.
 */
package autosar21.ecucdescription;

import java.math.BigInteger;

public interface IntegerValue extends ParameterValue {

	BigInteger getValue();

	void setValue(BigInteger value);
}
