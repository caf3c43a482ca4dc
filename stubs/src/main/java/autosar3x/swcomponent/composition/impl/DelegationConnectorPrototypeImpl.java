/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the implementation class of
 * DelegationConnectorPrototype (EMF object of the EClass DelegationConnectorPrototype).
 */
package autosar3x.swcomponent.composition.impl;

import autosar3x.swcomponent.composition.DelegationConnectorPrototype;

import org.eclipse.emf.ecore.EClass;

import stubs.emf.ModelObject;

public class DelegationConnectorPrototypeImpl extends ModelObject implements DelegationConnectorPrototype {

	/**
	 * Public here; generated EMF Impl constructors are protected and argument-free.
	 */
	public DelegationConnectorPrototypeImpl(EClass eClass) {
		super(eClass);
	}
}
