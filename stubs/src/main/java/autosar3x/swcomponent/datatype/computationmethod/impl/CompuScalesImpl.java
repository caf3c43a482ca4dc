/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the implementation class of
 * CompuScales (EMF object of the EClass CompuScales).
 */
package autosar3x.swcomponent.datatype.computationmethod.impl;

import autosar3x.swcomponent.datatype.computationmethod.CompuScales;

import org.eclipse.emf.ecore.EClass;

import stubs.emf.ModelObject;

public class CompuScalesImpl extends ModelObject implements CompuScales {

	/**
	 * Public here; generated EMF Impl constructors are protected and argument-free.
	 */
	public CompuScalesImpl(EClass eClass) {
		super(eClass);
	}
}
