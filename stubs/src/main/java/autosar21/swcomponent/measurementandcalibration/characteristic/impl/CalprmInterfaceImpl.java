/*
 * Stand-in for Artop's AUTOSAR 2.1 metamodel: the implementation of CalprmInterface. Getters and
 * setters delegate to the features of its EClass in autosar21.ecore.
 */
package autosar21.swcomponent.measurementandcalibration.characteristic.impl;

import autosar21.genericstructure.infrastructure.impl.ARElementImpl;
import autosar21.swcomponent.measurementandcalibration.characteristic.CalprmElementPrototype;
import autosar21.swcomponent.measurementandcalibration.characteristic.CalprmInterface;
import autosar21.util.Autosar21Factory;

import org.eclipse.emf.common.util.EList;

public class CalprmInterfaceImpl extends ARElementImpl implements CalprmInterface {

	public CalprmInterfaceImpl() {
		super(Autosar21Factory.eClass("CalprmInterface"));
	}

	@Override
	public EList<CalprmElementPrototype> getCalprmElements() {
		return list("calprmElements");
	}
}
