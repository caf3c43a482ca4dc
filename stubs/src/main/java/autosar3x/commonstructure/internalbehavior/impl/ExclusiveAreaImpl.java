/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the implementation class of
 * ExclusiveArea (EMF object of the EClass ExclusiveArea).
 */
package autosar3x.commonstructure.internalbehavior.impl;

import autosar3x.commonstructure.internalbehavior.ExclusiveArea;

import org.eclipse.emf.ecore.EClass;

import stubs.emf.ModelObject;

public class ExclusiveAreaImpl extends ModelObject implements ExclusiveArea {

	/**
	 * Takes its EClass as an argument in this stub, unlike an EMF-generated Impl, whose protected
	 * no-argument constructor uses eStaticClass().
	 */
	public ExclusiveAreaImpl(EClass eClass) {
		super(eClass);
	}
}
