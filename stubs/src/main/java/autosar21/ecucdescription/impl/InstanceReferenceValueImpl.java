/*
 * Stand-in for Artop's AUTOSAR 2.1 metamodel: the implementation of InstanceReferenceValue.
 * Getters and setters delegate to the features of its EClass in autosar21.ecore.
 */
package autosar21.ecucdescription.impl;

import autosar21.ecucdescription.InstanceReferenceValue;
import autosar21.ecucdescription.impl.ConfigReferenceValueImpl;
import autosar21.ecucdescription.instanceref.InstanceReferenceValueValue;
import autosar21.util.Autosar21Factory;

public class InstanceReferenceValueImpl extends ConfigReferenceValueImpl implements InstanceReferenceValue {

	/**
	 * Public here, while Artop's generated constructor is protected.
	 */
	public InstanceReferenceValueImpl() {
		super(Autosar21Factory.eClass("InstanceReferenceValue"));
	}

	@Override
	public InstanceReferenceValueValue getValue() {
		return (InstanceReferenceValueValue) get("value");
	}

	@Override
	public void setValue(InstanceReferenceValueValue value) {
		set("value", value);
	}
}
