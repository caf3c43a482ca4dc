/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type PortPrototype: the abstract metaclass PortPrototype.
 */
package autosar21.swcomponent.components;

import autosar21.genericstructure.infrastructure.identifiable.Identifiable;

public interface PortPrototype extends Identifiable {

	ComponentType getComponentType();
}
