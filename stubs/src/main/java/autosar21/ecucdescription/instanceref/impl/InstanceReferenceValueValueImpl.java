/*
 * Stand-in for Artop's AUTOSAR 2.1 metamodel: the implementation of InstanceReferenceValueValue.
 * Getters and setters delegate to the features of its EClass in autosar21.ecore.
 */
package autosar21.ecucdescription.instanceref.impl;

import autosar21.ecucdescription.instanceref.InstanceReferenceValueValue;
import autosar21.genericstructure.infrastructure.identifiable.Identifiable;
import autosar21.util.Autosar21Factory;

import stubs.emf.ModelObject;

public class InstanceReferenceValueValueImpl extends ModelObject implements InstanceReferenceValueValue {

	/**
	 * Public here, while Artop's generated constructor is protected.
	 */
	public InstanceReferenceValueValueImpl() {
		super(Autosar21Factory.eClass("InstanceReferenceValueValue"));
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
