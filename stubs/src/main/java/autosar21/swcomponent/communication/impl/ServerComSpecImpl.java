/*
 * Stand-in for Artop's AUTOSAR 2.1 metamodel: the implementation of ServerComSpec. Getters and
 * setters delegate to the features of its EClass in autosar21.ecore.
 */
package autosar21.swcomponent.communication.impl;

import autosar21.swcomponent.communication.ServerComSpec;
import autosar21.swcomponent.communication.instanceref.ServerComSpecOperation;
import autosar21.util.Autosar21Factory;

import stubs.emf.ModelObject;

public class ServerComSpecImpl extends ModelObject implements ServerComSpec {

	public ServerComSpecImpl() {
		super(Autosar21Factory.eClass("ServerComSpec"));
	}

	@Override
	public ServerComSpecOperation getOperation() {
		return (ServerComSpecOperation) get("operation");
	}
}
