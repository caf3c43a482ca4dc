/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the implementation class of
 * DataSendPoint (EMF object of the EClass DataSendPoint).
 */
package autosar3x.swcomponent.swcinternalbehavior.dataelements.impl;

import autosar3x.swcomponent.swcinternalbehavior.dataelements.DataSendPoint;

import org.eclipse.emf.ecore.EClass;

import stubs.emf.ModelObject;

public class DataSendPointImpl extends ModelObject implements DataSendPoint {

	public DataSendPointImpl(EClass eClass) {
		super(eClass);
	}
}
