/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) implementation StringValueImpl: the objects of StringValue.
 */
package autosar21.ecucdescription.impl;

import autosar21.ecucdescription.StringValue;
import autosar21.ecucdescription.impl.ParameterValueImpl;
import autosar21.util.Autosar21Factory;

public class StringValueImpl extends ParameterValueImpl implements StringValue {

	public StringValueImpl() {
		super(Autosar21Factory.eClass("StringValue"));
	}

	@Override
	public String getValue() {
		return (String) get("value");
	}

	@Override
	public void setValue(String value) {
		set("value", value);
	}
}
