/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the implementation class of
 * ApplicationError (EMF object of the EClass ApplicationError).
 */
package autosar3x.swcomponent.portinterface.impl;

import autosar3x.swcomponent.portinterface.ApplicationError;

import org.eclipse.emf.ecore.EClass;

import stubs.emf.ModelObject;

public class ApplicationErrorImpl extends ModelObject implements ApplicationError {

	public ApplicationErrorImpl(EClass eClass) {
		super(eClass);
	}
}
