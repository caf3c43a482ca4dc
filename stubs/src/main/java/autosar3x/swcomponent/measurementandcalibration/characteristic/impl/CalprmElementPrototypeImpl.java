/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the implementation class of
 * CalprmElementPrototype (EMF object of the EClass CalprmElementPrototype).
 */
package autosar3x.swcomponent.measurementandcalibration.characteristic.impl;

import autosar3x.swcomponent.measurementandcalibration.characteristic.CalprmElementPrototype;

import org.eclipse.emf.ecore.EClass;

import stubs.emf.ModelObject;

public class CalprmElementPrototypeImpl extends ModelObject implements CalprmElementPrototype {

	public CalprmElementPrototypeImpl(EClass eClass) {
		super(eClass);
	}
}
