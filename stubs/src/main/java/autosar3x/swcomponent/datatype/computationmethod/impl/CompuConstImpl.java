/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the implementation class of CompuConst
 * (EMF object of the EClass CompuConst).
 */
package autosar3x.swcomponent.datatype.computationmethod.impl;

import autosar3x.swcomponent.datatype.computationmethod.CompuConst;

import org.eclipse.emf.ecore.EClass;

import stubs.emf.ModelObject;

public class CompuConstImpl extends ModelObject implements CompuConst {

	/**
	 * Public here; generated EMF Impl constructors are protected and argument-free.
	 */
	public CompuConstImpl(EClass eClass) {
		super(eClass);
	}
}
