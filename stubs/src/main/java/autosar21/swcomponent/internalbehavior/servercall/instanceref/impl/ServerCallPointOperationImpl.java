/*
 * Stand-in for Artop's AUTOSAR 2.1 metamodel: the implementation of ServerCallPointOperation.
 * Getters and setters delegate to the features of its EClass in autosar21.ecore.
 */
package autosar21.swcomponent.internalbehavior.servercall.instanceref.impl;

import autosar21.swcomponent.components.RPortPrototype;
import autosar21.swcomponent.internalbehavior.servercall.ServerCallPoint;
import autosar21.swcomponent.internalbehavior.servercall.instanceref.ServerCallPointOperation;
import autosar21.swcomponent.portinterface.OperationPrototype;
import autosar21.util.Autosar21Factory;

import stubs.emf.ModelObject;

public class ServerCallPointOperationImpl extends ModelObject implements ServerCallPointOperation {

	public ServerCallPointOperationImpl() {
		super(Autosar21Factory.eClass("ServerCallPointOperation"));
	}

	@Override
	public RPortPrototype getRPortPrototype() {
		return (RPortPrototype) get("rPortPrototype");
	}

	@Override
	public OperationPrototype getOperationPrototype() {
		return (OperationPrototype) get("operationPrototype");
	}

	@Override
	public ServerCallPoint getServerCallPoint() {
		return (ServerCallPoint) get("serverCallPoint");
	}
}
