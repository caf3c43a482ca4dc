/*
 * Stand-in for Artop's AUTOSAR 2.1 metamodel: the implementation of OperationInvokedEvent. Getters
 * and setters delegate to the features of its EClass in autosar21.ecore.
 */
package autosar21.swcomponent.internalbehavior.rteevents.impl;

import autosar21.swcomponent.internalbehavior.rteevents.OperationInvokedEvent;
import autosar21.swcomponent.internalbehavior.rteevents.impl.RTEEventImpl;
import autosar21.swcomponent.internalbehavior.rteevents.instanceref.OperationInvokedEventOperation;
import autosar21.util.Autosar21Factory;

public class OperationInvokedEventImpl extends RTEEventImpl implements OperationInvokedEvent {

	public OperationInvokedEventImpl() {
		super(Autosar21Factory.eClass("OperationInvokedEvent"));
	}

	@Override
	public OperationInvokedEventOperation getOperation() {
		return (OperationInvokedEventOperation) get("operation");
	}
}
