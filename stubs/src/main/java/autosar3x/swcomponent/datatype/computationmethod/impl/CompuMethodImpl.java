/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the implementation class of
 * CompuMethod (EMF object of the EClass CompuMethod).
 */
package autosar3x.swcomponent.datatype.computationmethod.impl;

import autosar3x.swcomponent.datatype.computationmethod.CompuMethod;

import org.eclipse.emf.ecore.EClass;

import stubs.emf.ModelObject;

public class CompuMethodImpl extends ModelObject implements CompuMethod {

	/**
	 * Public here; generated EMF Impl constructors are protected and argument-free.
	 */
	public CompuMethodImpl(EClass eClass) {
		super(eClass);
	}
}
