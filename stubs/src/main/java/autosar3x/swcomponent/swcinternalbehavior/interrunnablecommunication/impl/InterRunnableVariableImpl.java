/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the implementation class of
 * InterRunnableVariable (EMF object of the EClass InterRunnableVariable).
 */
package autosar3x.swcomponent.swcinternalbehavior.interrunnablecommunication.impl;

import autosar3x.swcomponent.swcinternalbehavior.interrunnablecommunication.InterRunnableVariable;

import org.eclipse.emf.ecore.EClass;

import stubs.emf.ModelObject;

public class InterRunnableVariableImpl extends ModelObject implements InterRunnableVariable {

	public InterRunnableVariableImpl(EClass eClass) {
		super(eClass);
	}
}
