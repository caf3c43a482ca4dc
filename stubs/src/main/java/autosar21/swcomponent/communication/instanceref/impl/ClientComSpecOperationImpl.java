/*
 * Stand-in for Artop's AUTOSAR 2.1 metamodel: the implementation of ClientComSpecOperation.
 * Getters and setters delegate to the features of its EClass in autosar21.ecore.
 */
package autosar21.swcomponent.communication.instanceref.impl;

import autosar21.swcomponent.communication.instanceref.ClientComSpecOperation;
import autosar21.swcomponent.portinterface.OperationPrototype;
import autosar21.util.Autosar21Factory;

import stubs.emf.ModelObject;

public class ClientComSpecOperationImpl extends ModelObject implements ClientComSpecOperation {

	public ClientComSpecOperationImpl() {
		super(Autosar21Factory.eClass("ClientComSpecOperation"));
	}

	@Override
	public OperationPrototype getOperationPrototype() {
		return (OperationPrototype) get("operationPrototype");
	}
}
