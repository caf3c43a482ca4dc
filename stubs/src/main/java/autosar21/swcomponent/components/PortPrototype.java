/*
 * Stand-in for Artop's AUTOSAR 2.1 abstract metaclass PortPrototype: the members the plug-in uses.
 * Its EClass (features, containment, opposites) is in autosar21.ecore.
 */
package autosar21.swcomponent.components;

import autosar21.genericstructure.infrastructure.identifiable.Identifiable;

public interface PortPrototype extends Identifiable {

	ComponentType getComponentType();
}
