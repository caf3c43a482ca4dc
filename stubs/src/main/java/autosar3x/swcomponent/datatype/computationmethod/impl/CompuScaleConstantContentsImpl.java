/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the implementation class of
 * CompuScaleConstantContents (EMF object of the EClass CompuScaleConstantContents).
 */
package autosar3x.swcomponent.datatype.computationmethod.impl;

import autosar3x.swcomponent.datatype.computationmethod.CompuScaleConstantContents;

import org.eclipse.emf.ecore.EClass;

import stubs.emf.ModelObject;

public class CompuScaleConstantContentsImpl extends ModelObject implements CompuScaleConstantContents {

	/**
	 * Public here; generated EMF Impl constructors are protected and argument-free.
	 */
	public CompuScaleConstantContentsImpl(EClass eClass) {
		super(eClass);
	}
}
