/*
 * Stand-in for Artop's AUTOSAR 2.1 metamodel: the implementation of
 * SensorActuatorSoftwareComponentType. Getters and setters delegate to the features of its EClass
 * in autosar21.ecore.
 */
package autosar21.swcomponent.components.impl;

import autosar21.swcomponent.components.SensorActuatorSoftwareComponentType;
import autosar21.swcomponent.components.impl.AtomicSoftwareComponentTypeImpl;
import autosar21.util.Autosar21Factory;

public class SensorActuatorSoftwareComponentTypeImpl extends AtomicSoftwareComponentTypeImpl implements SensorActuatorSoftwareComponentType {

	/**
	 * Public here, unlike the protected constructor EMF generates, which callers reach through the
	 * factory.
	 */
	public SensorActuatorSoftwareComponentTypeImpl() {
		super(Autosar21Factory.eClass("SensorActuatorSoftwareComponentType"));
	}
}
