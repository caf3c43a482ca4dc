/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) implementation ServerComSpecImpl: the objects of ServerComSpec.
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
