/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the implementation class of
 * DataReceivePoint (EMF object of the EClass DataReceivePoint).
 */
package autosar3x.swcomponent.swcinternalbehavior.dataelements.impl;

import autosar3x.swcomponent.swcinternalbehavior.dataelements.DataReceivePoint;

import org.eclipse.emf.ecore.EClass;

import stubs.emf.ModelObject;

public class DataReceivePointImpl extends ModelObject implements DataReceivePoint {

	public DataReceivePointImpl(EClass eClass) {
		super(eClass);
	}
}
