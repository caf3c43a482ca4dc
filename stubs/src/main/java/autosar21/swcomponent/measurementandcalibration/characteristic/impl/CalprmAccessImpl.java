/*
 * Stand-in for Artop's AUTOSAR 2.1 metamodel: the implementation of CalprmAccess. Getters and
 * setters delegate to the features of its EClass in autosar21.ecore.
 */
package autosar21.swcomponent.measurementandcalibration.characteristic.impl;

import autosar21.genericstructure.infrastructure.identifiable.impl.IdentifiableImpl;
import autosar21.swcomponent.measurementandcalibration.characteristic.CalprmAccess;
import autosar21.swcomponent.measurementandcalibration.characteristic.instanceref.CalprmAccessCalprmElementPrototype;
import autosar21.util.Autosar21Factory;

public class CalprmAccessImpl extends IdentifiableImpl implements CalprmAccess {

	public CalprmAccessImpl() {
		super(Autosar21Factory.eClass("CalprmAccess"));
	}

	@Override
	public CalprmAccessCalprmElementPrototype getCalprmAccess() {
		return (CalprmAccessCalprmElementPrototype) get("calprmAccess");
	}
}
