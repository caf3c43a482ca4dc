/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) implementation CalprmElementPrototypeImpl: the objects of CalprmElementPrototype.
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
