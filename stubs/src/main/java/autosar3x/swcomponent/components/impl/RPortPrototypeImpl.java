/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the implementation class of
 * RPortPrototype (EMF object of the EClass RPortPrototype).
 */
package autosar3x.swcomponent.components.impl;

import autosar3x.swcomponent.components.RPortPrototype;

import org.eclipse.emf.ecore.EClass;

import stubs.emf.ModelObject;

public class RPortPrototypeImpl extends ModelObject implements RPortPrototype {

	/**
	 * Public here; generated EMF Impl constructors are protected and argument-free.
	 */
	public RPortPrototypeImpl(EClass eClass) {
		super(eClass);
	}
}
