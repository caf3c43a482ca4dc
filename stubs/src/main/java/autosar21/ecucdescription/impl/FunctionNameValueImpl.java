/*
 * Stand-in for Artop's AUTOSAR 2.1 metamodel: the implementation of FunctionNameValue. Getters and
 * setters delegate to the features of its EClass in autosar21.ecore.
 */
package autosar21.ecucdescription.impl;

import autosar21.ecucdescription.FunctionNameValue;
import autosar21.ecucdescription.impl.ParameterValueImpl;
import autosar21.util.Autosar21Factory;

public class FunctionNameValueImpl extends ParameterValueImpl implements FunctionNameValue {

	/**
	 * Public here, while Artop's generated constructor is protected.
	 */
	public FunctionNameValueImpl() {
		super(Autosar21Factory.eClass("FunctionNameValue"));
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
