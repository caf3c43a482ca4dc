/*
 * Stand-in for Artop's AUTOSAR 2.1 metamodel: the implementation of ServerComSpecOperation.
 * Getters and setters delegate to the features of its EClass in autosar21.ecore.
 */
package autosar21.swcomponent.communication.instanceref.impl;

import autosar21.swcomponent.communication.instanceref.ServerComSpecOperation;
import autosar21.swcomponent.portinterface.OperationPrototype;
import autosar21.util.Autosar21Factory;

import stubs.emf.ModelObject;

public class ServerComSpecOperationImpl extends ModelObject implements ServerComSpecOperation {

	public ServerComSpecOperationImpl() {
		super(Autosar21Factory.eClass("ServerComSpecOperation"));
	}

	@Override
	public OperationPrototype getOperationPrototype() {
		return (OperationPrototype) get("operationPrototype");
	}
}
