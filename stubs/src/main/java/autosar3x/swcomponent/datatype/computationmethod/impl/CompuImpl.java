/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the implementation class of Compu (EMF
 * object of the EClass Compu).
 */
package autosar3x.swcomponent.datatype.computationmethod.impl;

import autosar3x.swcomponent.datatype.computationmethod.Compu;

import org.eclipse.emf.ecore.EClass;

import stubs.emf.ModelObject;

public class CompuImpl extends ModelObject implements Compu {

	/**
	 * Public here; generated EMF Impl constructors are protected and argument-free.
	 */
	public CompuImpl(EClass eClass) {
		super(eClass);
	}
}
