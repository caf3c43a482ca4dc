/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the implementation class of
 * CalprmComponentType (EMF object of the EClass CalprmComponentType).
 */
package autosar3x.swcomponent.components.impl;

import autosar3x.swcomponent.components.CalprmComponentType;

import org.eclipse.emf.ecore.EClass;

import stubs.emf.ModelObject;

public class CalprmComponentTypeImpl extends ModelObject implements CalprmComponentType {

	/**
	 * Public here; generated EMF Impl constructors are protected and argument-free.
	 */
	public CalprmComponentTypeImpl(EClass eClass) {
		super(eClass);
	}
}
