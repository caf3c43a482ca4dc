/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the implementation class of
 * StringLiteral (EMF object of the EClass StringLiteral).
 */
package autosar3x.swcomponent.datatype.constants.impl;

import autosar3x.swcomponent.datatype.constants.StringLiteral;

import org.eclipse.emf.ecore.EClass;

import stubs.emf.ModelObject;

public class StringLiteralImpl extends ModelObject implements StringLiteral {

	/**
	 * Public here; generated EMF Impl constructors are protected and argument-free.
	 */
	public StringLiteralImpl(EClass eClass) {
		super(eClass);
	}
}
