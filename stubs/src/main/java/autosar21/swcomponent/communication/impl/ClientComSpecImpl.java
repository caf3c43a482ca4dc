/*
 * Stand-in for Artop's AUTOSAR 2.1 metamodel: the implementation of ClientComSpec. Getters and
 * setters delegate to the features of its EClass in autosar21.ecore.
 */
package autosar21.swcomponent.communication.impl;

import autosar21.swcomponent.communication.ClientComSpec;
import autosar21.swcomponent.communication.instanceref.ClientComSpecOperation;
import autosar21.util.Autosar21Factory;

import stubs.emf.ModelObject;

public class ClientComSpecImpl extends ModelObject implements ClientComSpec {

	public ClientComSpecImpl() {
		super(Autosar21Factory.eClass("ClientComSpec"));
	}

	@Override
	public ClientComSpecOperation getOperation() {
		return (ClientComSpecOperation) get("operation");
	}
}
