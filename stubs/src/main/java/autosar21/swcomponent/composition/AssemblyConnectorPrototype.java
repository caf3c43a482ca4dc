/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type AssemblyConnectorPrototype: the metaclass AssemblyConnectorPrototype.
 */
package autosar21.swcomponent.composition;

import autosar21.swcomponent.composition.instanceref.AssemblyConnectorPrototypeProvider;
import autosar21.swcomponent.composition.instanceref.AssemblyConnectorPrototypeRequester;

public interface AssemblyConnectorPrototype extends ConnectorPrototype {

	AssemblyConnectorPrototypeProvider getProvider();

	AssemblyConnectorPrototypeRequester getRequester();
}
