/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the model type
 * DelegationConnectorPrototype; its accessors read and write the EMF feature of the same name.
 */
package autosar3x.swcomponent.composition;

import autosar3x.swcomponent.components.PortPrototype;
import autosar3x.swcomponent.composition.instanceref.DelegationConnectorPrototypeInnerPort;
import autosar3x.util.Features;

public interface DelegationConnectorPrototype extends ConnectorPrototype {
	default DelegationConnectorPrototypeInnerPort getInnerPort() {
		return (DelegationConnectorPrototypeInnerPort) Features.get(this, "innerPort");
	}

	default PortPrototype getOuterPort() {
		return (PortPrototype) Features.get(this, "outerPort");
	}
}
