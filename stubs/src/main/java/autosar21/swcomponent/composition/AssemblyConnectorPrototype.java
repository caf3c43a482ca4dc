/*
 * Stand-in for Artop's AUTOSAR 2.1 metaclass AssemblyConnectorPrototype: the members the plug-in
 * uses. Its EClass (features, containment, opposites) is in autosar21.ecore.
 */
package autosar21.swcomponent.composition;

import autosar21.swcomponent.composition.instanceref.AssemblyConnectorPrototypeProvider;
import autosar21.swcomponent.composition.instanceref.AssemblyConnectorPrototypeRequester;

public interface AssemblyConnectorPrototype extends ConnectorPrototype {

	AssemblyConnectorPrototypeProvider getProvider();

	AssemblyConnectorPrototypeRequester getRequester();
}
