/*
 * Stand-in for Artop's AUTOSAR 2.1 metaclass ComponentPrototype: the members the plug-in uses. Its
 * EClass (features, containment, opposites) is in autosar21.ecore.
 */
package autosar21.swcomponent.composition;

import autosar21.genericstructure.infrastructure.identifiable.Identifiable;
import autosar21.swcomponent.components.ComponentType;

public interface ComponentPrototype extends Identifiable {

	ComponentType getType();

	void setType(ComponentType value);

	void setCompositionType(CompositionType value);
}
