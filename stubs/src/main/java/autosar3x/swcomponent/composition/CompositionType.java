/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the model type CompositionType; its
 * accessors read and write the EMF feature of the same name.
 */
package autosar3x.swcomponent.composition;

import autosar3x.swcomponent.components.ComponentType;
import autosar3x.util.Features;

import org.eclipse.emf.common.util.EList;

public interface CompositionType extends ComponentType {
	default EList<ComponentPrototype> getComponents() {
		return Features.list(this, "components");
	}

	default EList<ConnectorPrototype> getConnectors() {
		return Features.list(this, "connectors");
	}
}
