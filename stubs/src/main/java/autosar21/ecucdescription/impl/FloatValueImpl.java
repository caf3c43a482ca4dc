/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) implementation FloatValueImpl: the objects of FloatValue.
 */
package autosar21.ecucdescription.impl;

import autosar21.ecucdescription.FloatValue;
import autosar21.ecucdescription.impl.ParameterValueImpl;
import autosar21.util.Autosar21Factory;

public class FloatValueImpl extends ParameterValueImpl implements FloatValue {

	public FloatValueImpl() {
		super(Autosar21Factory.eClass("FloatValue"));
	}

	@Override
	public Double getValue() {
		return (Double) get("value");
	}

	@Override
	public void setValue(Double value) {
		set("value", value);
	}
}
