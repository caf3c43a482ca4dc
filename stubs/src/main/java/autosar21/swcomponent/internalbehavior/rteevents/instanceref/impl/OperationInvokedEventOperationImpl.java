/*
 * Stand-in for Artop's AUTOSAR 2.1 metamodel: the implementation of
 * OperationInvokedEventOperation. Getters and setters delegate to the features of its EClass in
 * autosar21.ecore.
 */
package autosar21.swcomponent.internalbehavior.rteevents.instanceref.impl;

import autosar21.swcomponent.components.PPortPrototype;
import autosar21.swcomponent.internalbehavior.rteevents.instanceref.OperationInvokedEventOperation;
import autosar21.swcomponent.portinterface.OperationPrototype;
import autosar21.util.Autosar21Factory;

import stubs.emf.ModelObject;

public class OperationInvokedEventOperationImpl extends ModelObject implements OperationInvokedEventOperation {

	public OperationInvokedEventOperationImpl() {
		super(Autosar21Factory.eClass("OperationInvokedEventOperation"));
	}

	@Override
	public PPortPrototype getPPortPrototype() {
		return (PPortPrototype) get("pPortPrototype");
	}

	@Override
	public OperationPrototype getOperationPrototype() {
		return (OperationPrototype) get("operationPrototype");
	}
}
