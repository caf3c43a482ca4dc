/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the model type OperationInvokedEvent;
 * its accessors read and write the EMF feature of the same name.
 */
package autosar3x.swcomponent.swcinternalbehavior.rteevents;

import autosar3x.swcomponent.swcinternalbehavior.rteevents.instanceref.OperationInvokedEventOperation;
import autosar3x.util.Features;

public interface OperationInvokedEvent extends RTEEvent {
	default OperationInvokedEventOperation getOperation() {
		return (OperationInvokedEventOperation) Features.get(this, "operation");
	}
}
