/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the model type ComponentPrototype; its
 * accessors read and write the EMF feature of the same name.
 */
package autosar3x.swcomponent.composition;

import autosar3x.genericstructure.infrastructure.identifiable.Identifiable;
import autosar3x.swcomponent.components.ComponentType;
import autosar3x.util.Features;

public interface ComponentPrototype extends Identifiable {
	default CompositionType getCompositionType() {
		return (CompositionType) Features.get(this, "compositionType");
	}

	default void setCompositionType(CompositionType value) {
		Features.set(this, "compositionType", value);
	}

	default ComponentType getType() {
		return (ComponentType) Features.get(this, "type");
	}

	default void setType(ComponentType value) {
		Features.set(this, "type", value);
	}
}
