/*
 * Stand-in for Artop's AUTOSAR 2.1 metamodel: the implementation of
 * CalprmAccessCalprmElementPrototype. Getters and setters delegate to the features of its EClass
 * in autosar21.ecore.
 */
package autosar21.swcomponent.measurementandcalibration.characteristic.instanceref.impl;

import autosar21.swcomponent.components.PortPrototype;
import autosar21.swcomponent.measurementandcalibration.characteristic.CalprmAccess;
import autosar21.swcomponent.measurementandcalibration.characteristic.CalprmElementPrototype;
import autosar21.swcomponent.measurementandcalibration.characteristic.instanceref.CalprmAccessCalprmElementPrototype;
import autosar21.util.Autosar21Factory;

import stubs.emf.ModelObject;

public class CalprmAccessCalprmElementPrototypeImpl extends ModelObject implements CalprmAccessCalprmElementPrototype {

	public CalprmAccessCalprmElementPrototypeImpl() {
		super(Autosar21Factory.eClass("CalprmAccessCalprmElementPrototype"));
	}

	@Override
	public PortPrototype getPortPrototype() {
		return (PortPrototype) get("portPrototype");
	}

	@Override
	public CalprmElementPrototype getCalprmElementPrototype() {
		return (CalprmElementPrototype) get("calprmElementPrototype");
	}

	@Override
	public CalprmAccess getCalprmAccess() {
		return (CalprmAccess) get("calprmAccess");
	}
}
