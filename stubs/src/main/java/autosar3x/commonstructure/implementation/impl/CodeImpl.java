/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the implementation class of Code (EMF
 * object of the EClass Code).
 */
package autosar3x.commonstructure.implementation.impl;

import autosar3x.commonstructure.implementation.Code;

import org.eclipse.emf.ecore.EClass;

import stubs.emf.ModelObject;

public class CodeImpl extends ModelObject implements Code {

	/**
	 * This constructor receives its EClass here, while an EMF-generated Impl has a protected
	 * no-argument constructor that gets it from eStaticClass().
	 */
	public CodeImpl(EClass eClass) {
		super(eClass);
	}
}
