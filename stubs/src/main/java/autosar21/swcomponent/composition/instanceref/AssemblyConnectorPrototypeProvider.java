/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type AssemblyConnectorPrototypeProvider: the metaclass AssemblyConnectorPrototypeProvider.
 */
package autosar21.swcomponent.composition.instanceref;

import autosar21.genericstructure.infrastructure.ARObject;
import autosar21.swcomponent.components.PPortPrototype;
import autosar21.swcomponent.composition.ComponentPrototype;

public interface AssemblyConnectorPrototypeProvider extends ARObject {

	ComponentPrototype getComponentPrototype();

	PPortPrototype getPPortPrototype();
}
