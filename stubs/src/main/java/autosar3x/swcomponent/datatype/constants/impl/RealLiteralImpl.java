/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the implementation class of
 * RealLiteral (EMF object of the EClass RealLiteral).
 */
package autosar3x.swcomponent.datatype.constants.impl;

import autosar3x.swcomponent.datatype.constants.RealLiteral;

import org.eclipse.emf.ecore.EClass;

import stubs.emf.ModelObject;

public class RealLiteralImpl extends ModelObject implements RealLiteral {

	/**
	 * Public here; generated EMF Impl constructors are protected and argument-free.
	 */
	public RealLiteralImpl(EClass eClass) {
		super(eClass);
	}
}
