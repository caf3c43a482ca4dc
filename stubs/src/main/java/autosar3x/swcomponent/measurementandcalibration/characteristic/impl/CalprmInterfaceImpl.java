/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the implementation class of
 * CalprmInterface (EMF object of the EClass CalprmInterface).
 */
package autosar3x.swcomponent.measurementandcalibration.characteristic.impl;

import autosar3x.swcomponent.measurementandcalibration.characteristic.CalprmInterface;

import org.eclipse.emf.ecore.EClass;

import stubs.emf.ModelObject;

public class CalprmInterfaceImpl extends ModelObject implements CalprmInterface {

	public CalprmInterfaceImpl(EClass eClass) {
		super(eClass);
	}
}
