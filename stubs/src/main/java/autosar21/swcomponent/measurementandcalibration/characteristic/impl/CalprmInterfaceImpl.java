/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) implementation CalprmInterfaceImpl: the objects of CalprmInterface.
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
