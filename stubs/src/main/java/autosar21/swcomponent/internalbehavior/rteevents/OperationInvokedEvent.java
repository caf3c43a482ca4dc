/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type OperationInvokedEvent: the metaclass OperationInvokedEvent.
 */
package autosar21.swcomponent.internalbehavior.rteevents;

import autosar21.swcomponent.internalbehavior.rteevents.instanceref.OperationInvokedEventOperation;

public interface OperationInvokedEvent extends RTEEvent {

	OperationInvokedEventOperation getOperation();
}
