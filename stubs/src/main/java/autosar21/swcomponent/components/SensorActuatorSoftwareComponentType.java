/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type SensorActuatorSoftwareComponentType: the metaclass SensorActuatorSoftwareComponentType.
 */
package autosar21.swcomponent.components;

public interface SensorActuatorSoftwareComponentType extends AtomicSoftwareComponentType {
}
