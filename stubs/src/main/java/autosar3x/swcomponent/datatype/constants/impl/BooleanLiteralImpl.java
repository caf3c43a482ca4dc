/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the implementation class of
 * BooleanLiteral (EMF object of the EClass BooleanLiteral).
 */
package autosar3x.swcomponent.datatype.constants.impl;

import autosar3x.swcomponent.datatype.constants.BooleanLiteral;

import org.eclipse.emf.ecore.EClass;

import stubs.emf.ModelObject;

public class BooleanLiteralImpl extends ModelObject implements BooleanLiteral {

	/**
	 * Public here; generated EMF Impl constructors are protected and argument-free.
	 */
	public BooleanLiteralImpl(EClass eClass) {
		super(eClass);
	}
}
