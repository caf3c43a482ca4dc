/*
 * Stand-in for Artop's AUTOSAR 2.1 metamodel: the implementation of CalprmElementPrototype.
 * Getters and setters delegate to the features of its EClass in autosar21.ecore.
 */
package autosar21.swcomponent.measurementandcalibration.characteristic.impl;

import autosar21.genericstructure.infrastructure.identifiable.impl.IdentifiableImpl;
import autosar21.swcomponent.datatype.datatypes.Datatype;
import autosar21.swcomponent.measurementandcalibration.characteristic.CalprmElementPrototype;
import autosar21.util.Autosar21Factory;

public class CalprmElementPrototypeImpl extends IdentifiableImpl implements CalprmElementPrototype {

	public CalprmElementPrototypeImpl() {
		super(Autosar21Factory.eClass("CalprmElementPrototype"));
	}

	@Override
	public Datatype getType() {
		return (Datatype) get("type");
	}
}
