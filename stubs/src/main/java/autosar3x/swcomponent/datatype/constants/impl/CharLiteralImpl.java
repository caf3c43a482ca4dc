/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the implementation class of
 * CharLiteral (EMF object of the EClass CharLiteral).
 */
package autosar3x.swcomponent.datatype.constants.impl;

import autosar3x.swcomponent.datatype.constants.CharLiteral;

import org.eclipse.emf.ecore.EClass;

import stubs.emf.ModelObject;

public class CharLiteralImpl extends ModelObject implements CharLiteral {

	/**
	 * Public here; generated EMF Impl constructors are protected and argument-free.
	 */
	public CharLiteralImpl(EClass eClass) {
		super(eClass);
	}
}
