/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the implementation class of
 * CalprmAccessCalprmElementPrototype (EMF object of the EClass
 * CalprmAccessCalprmElementPrototype).
 */
package autosar3x.swcomponent.measurementandcalibration.characteristic.instanceref.impl;

import autosar3x.swcomponent.measurementandcalibration.characteristic.instanceref.CalprmAccessCalprmElementPrototype;

import org.eclipse.emf.ecore.EClass;

import stubs.emf.ModelObject;

public class CalprmAccessCalprmElementPrototypeImpl extends ModelObject implements CalprmAccessCalprmElementPrototype {

	public CalprmAccessCalprmElementPrototypeImpl(EClass eClass) {
		super(eClass);
	}
}
