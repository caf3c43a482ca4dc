/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the implementation class of
 * CompositionType (EMF object of the EClass CompositionType).
 */
package autosar3x.swcomponent.composition.impl;

import autosar3x.swcomponent.composition.CompositionType;

import org.eclipse.emf.ecore.EClass;

import stubs.emf.ModelObject;

public class CompositionTypeImpl extends ModelObject implements CompositionType {

	/**
	 * Public here; generated EMF Impl constructors are protected and argument-free.
	 */
	public CompositionTypeImpl(EClass eClass) {
		super(eClass);
	}
}
