/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the implementation class of
 * IntegerLiteral (EMF object of the EClass IntegerLiteral).
 */
package autosar3x.swcomponent.datatype.constants.impl;

import autosar3x.swcomponent.datatype.constants.IntegerLiteral;

import org.eclipse.emf.ecore.EClass;

import stubs.emf.ModelObject;

public class IntegerLiteralImpl extends ModelObject implements IntegerLiteral {

	/**
	 * Public here; generated EMF Impl constructors are protected and argument-free.
	 */
	public IntegerLiteralImpl(EClass eClass) {
		super(eClass);
	}
}
