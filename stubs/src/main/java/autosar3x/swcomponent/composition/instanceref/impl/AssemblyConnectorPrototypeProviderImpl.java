/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the implementation class of
 * AssemblyConnectorPrototypeProvider (EMF object of the EClass
 * AssemblyConnectorPrototypeProvider).
 */
package autosar3x.swcomponent.composition.instanceref.impl;

import autosar3x.swcomponent.composition.instanceref.AssemblyConnectorPrototypeProvider;

import org.eclipse.emf.ecore.EClass;

import stubs.emf.ModelObject;

public class AssemblyConnectorPrototypeProviderImpl extends ModelObject implements AssemblyConnectorPrototypeProvider {

	/**
	 * Public here; generated EMF Impl constructors are protected and argument-free.
	 */
	public AssemblyConnectorPrototypeProviderImpl(EClass eClass) {
		super(eClass);
	}
}
