/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the implementation class of
 * ComponentPrototype (EMF object of the EClass ComponentPrototype).
 */
package autosar3x.swcomponent.composition.impl;

import autosar3x.swcomponent.composition.ComponentPrototype;

import org.eclipse.emf.ecore.EClass;

import stubs.emf.ModelObject;

public class ComponentPrototypeImpl extends ModelObject implements ComponentPrototype {

	/**
	 * Public here; generated EMF Impl constructors are protected and argument-free.
	 */
	public ComponentPrototypeImpl(EClass eClass) {
		super(eClass);
	}
}
