/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) implementation ClientComSpecOperationImpl: the objects of ClientComSpecOperation.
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
