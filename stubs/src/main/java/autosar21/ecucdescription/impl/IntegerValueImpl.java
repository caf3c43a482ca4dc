/*
 * Stand-in for Artop's AUTOSAR 2.1 metamodel: the implementation of IntegerValue. Getters and
 * setters delegate to the features of its EClass in autosar21.ecore.
 */
package autosar21.ecucdescription.impl;

import autosar21.ecucdescription.IntegerValue;
import autosar21.ecucdescription.impl.ParameterValueImpl;
import autosar21.util.Autosar21Factory;

import java.math.BigInteger;

public class IntegerValueImpl extends ParameterValueImpl implements IntegerValue {

	/**
	 * Public here, while Artop's generated constructor is protected.
	 */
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
