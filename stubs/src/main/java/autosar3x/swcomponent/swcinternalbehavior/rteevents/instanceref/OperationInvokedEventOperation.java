/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the model type
 * OperationInvokedEventOperation; its accessors read and write the EMF feature of the same name.
 */
package autosar3x.swcomponent.swcinternalbehavior.rteevents.instanceref;

import autosar3x.genericstructure.infrastructure.ARObject;
import autosar3x.swcomponent.components.PPortPrototype;
import autosar3x.swcomponent.portinterface.OperationPrototype;
import autosar3x.util.Features;

public interface OperationInvokedEventOperation extends ARObject {
	default PPortPrototype getPPortPrototype() {
		return (PPortPrototype) Features.get(this, "pPortPrototype");
	}

	default OperationPrototype getOperationPrototype() {
		return (OperationPrototype) Features.get(this, "operationPrototype");
	}
}
