/*
 * Stand-in for Artop's AUTOSAR 2.1 metamodel: the implementation of ClientServerInterface. Getters
 * and setters delegate to the features of its EClass in autosar21.ecore.
 */
package autosar21.swcomponent.portinterface.impl;

import autosar21.genericstructure.infrastructure.impl.ARElementImpl;
import autosar21.swcomponent.portinterface.ClientServerInterface;
import autosar21.swcomponent.portinterface.OperationPrototype;
import autosar21.util.Autosar21Factory;

import org.eclipse.emf.common.util.EList;

public class ClientServerInterfaceImpl extends ARElementImpl implements ClientServerInterface {

	public ClientServerInterfaceImpl() {
		super(Autosar21Factory.eClass("ClientServerInterface"));
	}

	@Override
	public EList<OperationPrototype> getOperations() {
		return list("operations");
	}
}
