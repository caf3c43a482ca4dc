/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type ServiceComponentType: the metaclass ServiceComponentType.
 */
package autosar21.swcomponent.components;

public interface ServiceComponentType extends AtomicSoftwareComponentType {
}
