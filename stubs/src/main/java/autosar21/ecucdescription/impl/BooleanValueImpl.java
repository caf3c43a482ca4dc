/*
 * Stand-in for Artop's AUTOSAR 2.1 metamodel: the implementation of BooleanValue. Getters and
 * setters delegate to the features of its EClass in autosar21.ecore.
 */
package autosar21.ecucdescription.impl;

import autosar21.ecucdescription.BooleanValue;
import autosar21.ecucdescription.impl.ParameterValueImpl;
import autosar21.util.Autosar21Factory;

public class BooleanValueImpl extends ParameterValueImpl implements BooleanValue {

	/**
	 * Public here, while Artop's generated constructor is protected.
	 */
	public BooleanValueImpl() {
		super(Autosar21Factory.eClass("BooleanValue"));
	}

	@Override
	public Boolean getValue() {
		return (Boolean) get("value");
	}

	@Override
	public void setValue(Boolean value) {
		set("value", value);
	}
}
