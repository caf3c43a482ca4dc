/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the implementation class of
 * DataReadAccess (EMF object of the EClass DataReadAccess).
 */
package autosar3x.swcomponent.swcinternalbehavior.dataelements.impl;

import autosar3x.swcomponent.swcinternalbehavior.dataelements.DataReadAccess;

import org.eclipse.emf.ecore.EClass;

import stubs.emf.ModelObject;

public class DataReadAccessImpl extends ModelObject implements DataReadAccess {

	public DataReadAccessImpl(EClass eClass) {
		super(eClass);
	}
}
