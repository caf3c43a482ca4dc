/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the implementation class of
 * AssemblyConnectorPrototypeRequester (EMF object of the EClass
 * AssemblyConnectorPrototypeRequester).
 */
package autosar3x.swcomponent.composition.instanceref.impl;

import autosar3x.swcomponent.composition.instanceref.AssemblyConnectorPrototypeRequester;

import org.eclipse.emf.ecore.EClass;

import stubs.emf.ModelObject;

public class AssemblyConnectorPrototypeRequesterImpl extends ModelObject implements AssemblyConnectorPrototypeRequester {

	/**
	 * Public here; generated EMF Impl constructors are protected and argument-free.
	 */
	public AssemblyConnectorPrototypeRequesterImpl(EClass eClass) {
		super(eClass);
	}
}
