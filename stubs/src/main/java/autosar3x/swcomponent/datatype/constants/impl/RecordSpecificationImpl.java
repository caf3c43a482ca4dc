/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the implementation class of
 * RecordSpecification (EMF object of the EClass RecordSpecification).
 */
package autosar3x.swcomponent.datatype.constants.impl;

import autosar3x.swcomponent.datatype.constants.RecordSpecification;

import org.eclipse.emf.ecore.EClass;

import stubs.emf.ModelObject;

public class RecordSpecificationImpl extends ModelObject implements RecordSpecification {

	/**
	 * Public here; generated EMF Impl constructors are protected and argument-free.
	 */
	public RecordSpecificationImpl(EClass eClass) {
		super(eClass);
	}
}
