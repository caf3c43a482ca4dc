/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type CalprmComponentType: the metaclass CalprmComponentType.
 */
package autosar21.swcomponent.components;

public interface CalprmComponentType extends ComponentType {
}
