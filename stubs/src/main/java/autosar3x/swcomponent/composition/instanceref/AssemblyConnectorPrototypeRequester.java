/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the model type
 * AssemblyConnectorPrototypeRequester; its accessors read and write the EMF feature of the same
 * name.
 */
package autosar3x.swcomponent.composition.instanceref;

import autosar3x.genericstructure.infrastructure.ARObject;
import autosar3x.swcomponent.components.RPortPrototype;
import autosar3x.util.Features;

public interface AssemblyConnectorPrototypeRequester extends ARObject {
	default RPortPrototype getRPortPrototype() {
		return (RPortPrototype) Features.get(this, "rPortPrototype");
	}
}
