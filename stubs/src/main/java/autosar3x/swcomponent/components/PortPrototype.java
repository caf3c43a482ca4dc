/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the abstract type PortPrototype; its
 * accessors read and write the EMF feature of the same name.
 */
package autosar3x.swcomponent.components;

import autosar3x.genericstructure.infrastructure.identifiable.Identifiable;
import autosar3x.util.Features;

public interface PortPrototype extends Identifiable {
	default ComponentType getComponentType() {
		return (ComponentType) Features.get(this, "componentType");
	}
}
