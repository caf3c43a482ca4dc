/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) implementation IntegerValueImpl: the objects of IntegerValue.
 */
package autosar21.ecucdescription.impl;

import autosar21.ecucdescription.IntegerValue;
import autosar21.ecucdescription.impl.ParameterValueImpl;
import autosar21.util.Autosar21Factory;
import java.math.BigInteger;

public class IntegerValueImpl extends ParameterValueImpl implements IntegerValue {

	public IntegerValueImpl() {
		super(Autosar21Factory.eClass("IntegerValue"));
	}

	@Override
	public BigInteger getValue() {
		return (BigInteger) get("value");
	}

	@Override
	public void setValue(BigInteger value) {
		set("value", value);
	}
}
