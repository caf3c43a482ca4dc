/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the abstract type
 * AtomicSoftwareComponentType.
 */
package autosar3x.swcomponent.components;

public interface AtomicSoftwareComponentType extends ComponentType {
}
