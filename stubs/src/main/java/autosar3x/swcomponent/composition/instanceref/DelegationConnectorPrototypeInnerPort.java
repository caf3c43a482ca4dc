/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the model type
 * DelegationConnectorPrototypeInnerPort; its accessors read and write the EMF feature of the same
 * name.
 */
package autosar3x.swcomponent.composition.instanceref;

import autosar3x.genericstructure.infrastructure.ARObject;
import autosar3x.swcomponent.components.PortPrototype;
import autosar3x.util.Features;

public interface DelegationConnectorPrototypeInnerPort extends ARObject {
	default PortPrototype getPortPrototype() {
		return (PortPrototype) Features.get(this, "portPrototype");
	}
}
