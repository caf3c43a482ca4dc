/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the model type
 * AssemblyConnectorPrototype; its accessors read and write the EMF feature of the same name.
 */
package autosar3x.swcomponent.composition;

import autosar3x.swcomponent.composition.instanceref.AssemblyConnectorPrototypeProvider;
import autosar3x.swcomponent.composition.instanceref.AssemblyConnectorPrototypeRequester;
import autosar3x.util.Features;

public interface AssemblyConnectorPrototype extends ConnectorPrototype {
	default AssemblyConnectorPrototypeProvider getProvider() {
		return (AssemblyConnectorPrototypeProvider) Features.get(this, "provider");
	}

	default AssemblyConnectorPrototypeRequester getRequester() {
		return (AssemblyConnectorPrototypeRequester) Features.get(this, "requester");
	}
}
