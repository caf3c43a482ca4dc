/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the implementation class of
 * AssemblyConnectorPrototype (EMF object of the EClass AssemblyConnectorPrototype).
 */
package autosar3x.swcomponent.composition.impl;

import autosar3x.swcomponent.composition.AssemblyConnectorPrototype;

import org.eclipse.emf.ecore.EClass;

import stubs.emf.ModelObject;

public class AssemblyConnectorPrototypeImpl extends ModelObject implements AssemblyConnectorPrototype {

	/**
	 * Public here; generated EMF Impl constructors are protected and argument-free.
	 */
	public AssemblyConnectorPrototypeImpl(EClass eClass) {
		super(eClass);
	}
}
