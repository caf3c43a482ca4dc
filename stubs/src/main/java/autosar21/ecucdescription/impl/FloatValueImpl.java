/*
 * Stand-in for Artop's AUTOSAR 2.1 metamodel: the implementation of FloatValue. Getters and
 * setters delegate to the features of its EClass in autosar21.ecore.
 */
package autosar21.ecucdescription.impl;

import autosar21.ecucdescription.FloatValue;
import autosar21.ecucdescription.impl.ParameterValueImpl;
import autosar21.util.Autosar21Factory;

/**
 * Public constructor and no getValue, unlike Artop's generated class.
 */
public class FloatValueImpl extends ParameterValueImpl implements FloatValue {

	public FloatValueImpl() {
		super(Autosar21Factory.eClass("FloatValue"));
	}

	@Override
	public void setValue(Double value) {
		set("value", value);
	}
}
