/*
 * Stand-in for Artop's AUTOSAR 2.1 metamodel: the implementation of EnumerationValue. Getters and
 * setters delegate to the features of its EClass in autosar21.ecore.
 */
package autosar21.ecucdescription.impl;

import autosar21.ecucdescription.EnumerationValue;
import autosar21.ecucdescription.impl.ParameterValueImpl;
import autosar21.util.Autosar21Factory;

public class EnumerationValueImpl extends ParameterValueImpl implements EnumerationValue {

	/**
	 * Public here, while Artop's generated constructor is protected.
	 */
	public EnumerationValueImpl() {
		super(Autosar21Factory.eClass("EnumerationValue"));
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
