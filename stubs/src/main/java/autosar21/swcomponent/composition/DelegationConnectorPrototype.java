/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type DelegationConnectorPrototype: the metaclass DelegationConnectorPrototype.
 */
package autosar21.swcomponent.composition;

import autosar21.swcomponent.components.PortPrototype;
import autosar21.swcomponent.composition.instanceref.DelegationConnectorPrototypeInnerPort;

public interface DelegationConnectorPrototype extends ConnectorPrototype {

	DelegationConnectorPrototypeInnerPort getInnerPort();

	PortPrototype getOuterPort();
}
