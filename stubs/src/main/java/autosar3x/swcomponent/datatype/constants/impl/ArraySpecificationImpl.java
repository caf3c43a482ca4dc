/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the implementation class of
 * ArraySpecification (EMF object of the EClass ArraySpecification).
 */
package autosar3x.swcomponent.datatype.constants.impl;

import autosar3x.swcomponent.datatype.constants.ArraySpecification;

import org.eclipse.emf.ecore.EClass;

import stubs.emf.ModelObject;

public class ArraySpecificationImpl extends ModelObject implements ArraySpecification {

	/**
	 * Public here; generated EMF Impl constructors are protected and argument-free.
	 */
	public ArraySpecificationImpl(EClass eClass) {
		super(eClass);
	}
}
