/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the implementation class of
 * PPortPrototype (EMF object of the EClass PPortPrototype).
 */
package autosar3x.swcomponent.components.impl;

import autosar3x.swcomponent.components.PPortPrototype;

import org.eclipse.emf.ecore.EClass;

import stubs.emf.ModelObject;

public class PPortPrototypeImpl extends ModelObject implements PPortPrototype {

	/**
	 * Public here; generated EMF Impl constructors are protected and argument-free.
	 */
	public PPortPrototypeImpl(EClass eClass) {
		super(eClass);
	}
}
