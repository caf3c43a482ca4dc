/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type ComponentPrototype: the metaclass ComponentPrototype.
 */
package autosar21.swcomponent.composition;

import autosar21.genericstructure.infrastructure.identifiable.Identifiable;
import autosar21.swcomponent.components.ComponentType;

public interface ComponentPrototype extends Identifiable {

	ComponentType getType();

	void setType(ComponentType value);

	CompositionType getCompositionType();

	void setCompositionType(CompositionType value);
}
