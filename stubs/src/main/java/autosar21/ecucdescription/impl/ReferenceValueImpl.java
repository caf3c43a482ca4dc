/*
 * Stand-in for Artop's AUTOSAR 2.1 metamodel: the implementation of ReferenceValue. Getters and
 * setters delegate to the features of its EClass in autosar21.ecore.
 */
package autosar21.ecucdescription.impl;

import autosar21.ecucdescription.ReferenceValue;
import autosar21.ecucdescription.impl.ConfigReferenceValueImpl;
import autosar21.genericstructure.infrastructure.identifiable.Identifiable;
import autosar21.util.Autosar21Factory;

public class ReferenceValueImpl extends ConfigReferenceValueImpl implements ReferenceValue {

	/**
	 * Public here, while Artop's generated constructor is protected.
	 */
	public ReferenceValueImpl() {
		super(Autosar21Factory.eClass("ReferenceValue"));
	}

	@Override
	public Identifiable getValue() {
		return (Identifiable) get("value");
	}

	@Override
	public void setValue(Identifiable value) {
		set("value", value);
	}
}
