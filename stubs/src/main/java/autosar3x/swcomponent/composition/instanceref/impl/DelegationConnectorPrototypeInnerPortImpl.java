/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the implementation class of
 * DelegationConnectorPrototypeInnerPort (EMF object of the EClass
 * DelegationConnectorPrototypeInnerPort).
 */
package autosar3x.swcomponent.composition.instanceref.impl;

import autosar3x.swcomponent.composition.instanceref.DelegationConnectorPrototypeInnerPort;

import org.eclipse.emf.ecore.EClass;

import stubs.emf.ModelObject;

public class DelegationConnectorPrototypeInnerPortImpl extends ModelObject implements DelegationConnectorPrototypeInnerPort {

	/**
	 * Public here; generated EMF Impl constructors are protected and argument-free.
	 */
	public DelegationConnectorPrototypeInnerPortImpl(EClass eClass) {
		super(eClass);
	}
}
