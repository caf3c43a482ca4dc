/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the implementation class of
 * SwcImplementation (EMF object of the EClass SwcImplementation).
 */
package autosar3x.swcomponent.swcimplementation.impl;

import autosar3x.swcomponent.swcimplementation.SwcImplementation;

import org.eclipse.emf.ecore.EClass;

import stubs.emf.ModelObject;

public class SwcImplementationImpl extends ModelObject implements SwcImplementation {

	public SwcImplementationImpl(EClass eClass) {
		super(eClass);
	}
}
