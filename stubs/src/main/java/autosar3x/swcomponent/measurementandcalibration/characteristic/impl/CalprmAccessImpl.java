/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the implementation class of
 * CalprmAccess (EMF object of the EClass CalprmAccess).
 */
package autosar3x.swcomponent.measurementandcalibration.characteristic.impl;

import autosar3x.swcomponent.measurementandcalibration.characteristic.CalprmAccess;

import org.eclipse.emf.ecore.EClass;

import stubs.emf.ModelObject;

public class CalprmAccessImpl extends ModelObject implements CalprmAccess {

	public CalprmAccessImpl(EClass eClass) {
		super(eClass);
	}
}
