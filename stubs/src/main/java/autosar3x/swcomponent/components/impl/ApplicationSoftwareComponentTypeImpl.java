/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the implementation class of
 * ApplicationSoftwareComponentType (EMF object of the EClass ApplicationSoftwareComponentType).
 */
package autosar3x.swcomponent.components.impl;

import autosar3x.swcomponent.components.ApplicationSoftwareComponentType;

import org.eclipse.emf.ecore.EClass;

import stubs.emf.ModelObject;

public class ApplicationSoftwareComponentTypeImpl extends ModelObject implements ApplicationSoftwareComponentType {

	/**
	 * Public here; generated EMF Impl constructors are protected and argument-free.
	 */
	public ApplicationSoftwareComponentTypeImpl(EClass eClass) {
		super(eClass);
	}
}
