/*
 * Stand-in for Artop's AUTOSAR 2.1 metaclass DelegationConnectorPrototype: the members the plug-in
 * uses. Its EClass (features, containment, opposites) is in autosar21.ecore.
 */
package autosar21.swcomponent.composition;

import autosar21.swcomponent.components.PortPrototype;
import autosar21.swcomponent.composition.instanceref.DelegationConnectorPrototypeInnerPort;

public interface DelegationConnectorPrototype extends ConnectorPrototype {

	DelegationConnectorPrototypeInnerPort getInnerPort();

	PortPrototype getOuterPort();
}
