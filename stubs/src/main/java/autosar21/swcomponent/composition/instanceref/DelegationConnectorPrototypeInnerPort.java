/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type DelegationConnectorPrototypeInnerPort: the metaclass DelegationConnectorPrototypeInnerPort.
 */
package autosar21.swcomponent.composition.instanceref;

import autosar21.genericstructure.infrastructure.ARObject;
import autosar21.swcomponent.components.PortPrototype;
import autosar21.swcomponent.composition.ComponentPrototype;

public interface DelegationConnectorPrototypeInnerPort extends ARObject {

	ComponentPrototype getComponentPrototype();

	PortPrototype getPortPrototype();
}
