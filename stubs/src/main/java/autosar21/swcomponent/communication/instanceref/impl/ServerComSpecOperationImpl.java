/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) implementation ServerComSpecOperationImpl: the objects of ServerComSpecOperation.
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
