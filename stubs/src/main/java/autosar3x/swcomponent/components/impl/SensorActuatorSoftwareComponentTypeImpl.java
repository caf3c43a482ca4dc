/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the implementation class of
 * SensorActuatorSoftwareComponentType (EMF object of the EClass
 * SensorActuatorSoftwareComponentType).
 */
package autosar3x.swcomponent.components.impl;

import autosar3x.swcomponent.components.SensorActuatorSoftwareComponentType;

import org.eclipse.emf.ecore.EClass;

import stubs.emf.ModelObject;

public class SensorActuatorSoftwareComponentTypeImpl extends ModelObject implements SensorActuatorSoftwareComponentType {

	/**
	 * Public here; generated EMF Impl constructors are protected and argument-free.
	 */
	public SensorActuatorSoftwareComponentTypeImpl(EClass eClass) {
		super(eClass);
	}
}
