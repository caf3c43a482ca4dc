/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the implementation class of
 * EcuInstance (EMF object of the EClass EcuInstance).
 */
package autosar3x.system.fibex.fibexcore.coretopology.impl;

import autosar3x.system.fibex.fibexcore.coretopology.EcuInstance;

import org.eclipse.emf.ecore.EClass;

import stubs.emf.ModelObject;

/**
 * Unlike EMF-generated Impls, the constructor takes the EClass.
 */
public class EcuInstanceImpl extends ModelObject implements EcuInstance {

	public EcuInstanceImpl(EClass eClass) {
		super(eClass);
	}
}
