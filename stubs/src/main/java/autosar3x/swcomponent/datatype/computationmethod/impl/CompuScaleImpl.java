/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the implementation class of CompuScale
 * (EMF object of the EClass CompuScale).
 */
package autosar3x.swcomponent.datatype.computationmethod.impl;

import autosar3x.swcomponent.datatype.computationmethod.CompuScale;

import org.eclipse.emf.ecore.EClass;

import stubs.emf.ModelObject;

public class CompuScaleImpl extends ModelObject implements CompuScale {

	/**
	 * Public here; generated EMF Impl constructors are protected and argument-free.
	 */
	public CompuScaleImpl(EClass eClass) {
		super(eClass);
	}
}
