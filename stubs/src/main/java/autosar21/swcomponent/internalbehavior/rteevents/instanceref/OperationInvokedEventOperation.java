/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type OperationInvokedEventOperation: the metaclass OperationInvokedEventOperation.
 */
package autosar21.swcomponent.internalbehavior.rteevents.instanceref;

import autosar21.genericstructure.infrastructure.ARObject;
import autosar21.swcomponent.components.PPortPrototype;
import autosar21.swcomponent.portinterface.OperationPrototype;

public interface OperationInvokedEventOperation extends ARObject {

	PPortPrototype getPPortPrototype();

	OperationPrototype getOperationPrototype();
}
