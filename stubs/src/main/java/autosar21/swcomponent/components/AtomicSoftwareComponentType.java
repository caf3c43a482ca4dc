/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type AtomicSoftwareComponentType: the metaclass AtomicSoftwareComponentType.
 */
package autosar21.swcomponent.components;

public interface AtomicSoftwareComponentType extends ComponentType {
}
