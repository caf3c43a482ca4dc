/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the implementation class of
 * ServiceComponentType (EMF object of the EClass ServiceComponentType).
 */
package autosar3x.swcomponent.components.impl;

import autosar3x.swcomponent.components.ServiceComponentType;

import org.eclipse.emf.ecore.EClass;

import stubs.emf.ModelObject;

public class ServiceComponentTypeImpl extends ModelObject implements ServiceComponentType {

	/**
	 * Public here; generated EMF Impl constructors are protected and argument-free.
	 */
	public ServiceComponentTypeImpl(EClass eClass) {
		super(eClass);
	}
}
