/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the implementation class of
 * CompuConstTextContent (EMF object of the EClass CompuConstTextContent).
 */
package autosar3x.swcomponent.datatype.computationmethod.impl;

import autosar3x.swcomponent.datatype.computationmethod.CompuConstTextContent;

import org.eclipse.emf.ecore.EClass;

import stubs.emf.ModelObject;

public class CompuConstTextContentImpl extends ModelObject implements CompuConstTextContent {

	/**
	 * Public here; generated EMF Impl constructors are protected and argument-free.
	 */
	public CompuConstTextContentImpl(EClass eClass) {
		super(eClass);
	}
}
