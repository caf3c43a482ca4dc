/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) implementation SensorActuatorSoftwareComponentTypeImpl: the objects of SensorActuatorSoftwareComponentType.
 */
package autosar21.swcomponent.components.impl;

import autosar21.swcomponent.components.SensorActuatorSoftwareComponentType;
import autosar21.swcomponent.components.impl.AtomicSoftwareComponentTypeImpl;
import autosar21.util.Autosar21Factory;

public class SensorActuatorSoftwareComponentTypeImpl extends AtomicSoftwareComponentTypeImpl implements SensorActuatorSoftwareComponentType {

	public SensorActuatorSoftwareComponentTypeImpl() {
		super(Autosar21Factory.eClass("SensorActuatorSoftwareComponentType"));
	}
}
