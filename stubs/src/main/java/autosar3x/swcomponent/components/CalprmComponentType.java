/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the model type CalprmComponentType.
 */
package autosar3x.swcomponent.components;

public interface CalprmComponentType extends AtomicSoftwareComponentType {
}
