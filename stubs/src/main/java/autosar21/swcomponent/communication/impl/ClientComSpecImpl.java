/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) implementation ClientComSpecImpl: the objects of ClientComSpec.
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
