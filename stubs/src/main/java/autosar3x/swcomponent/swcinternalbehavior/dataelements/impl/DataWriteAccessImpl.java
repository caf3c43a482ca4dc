/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the implementation class of
 * DataWriteAccess (EMF object of the EClass DataWriteAccess).
 */
package autosar3x.swcomponent.swcinternalbehavior.dataelements.impl;

import autosar3x.swcomponent.swcinternalbehavior.dataelements.DataWriteAccess;

import org.eclipse.emf.ecore.EClass;

import stubs.emf.ModelObject;

public class DataWriteAccessImpl extends ModelObject implements DataWriteAccess {

	public DataWriteAccessImpl(EClass eClass) {
		super(eClass);
	}
}
