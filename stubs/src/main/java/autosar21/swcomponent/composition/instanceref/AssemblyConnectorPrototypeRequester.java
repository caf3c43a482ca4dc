/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type AssemblyConnectorPrototypeRequester: the metaclass AssemblyConnectorPrototypeRequester.
 */
package autosar21.swcomponent.composition.instanceref;

import autosar21.genericstructure.infrastructure.ARObject;
import autosar21.swcomponent.components.RPortPrototype;
import autosar21.swcomponent.composition.ComponentPrototype;

public interface AssemblyConnectorPrototypeRequester extends ARObject {

	ComponentPrototype getComponentPrototype();

	RPortPrototype getRPortPrototype();
}
