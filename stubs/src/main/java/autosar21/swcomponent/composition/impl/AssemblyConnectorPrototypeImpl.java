/*
 * Stand-in for Artop's AUTOSAR 2.1 metamodel: the implementation of AssemblyConnectorPrototype.
 * Getters and setters delegate to the features of its EClass in autosar21.ecore.
 */
package autosar21.swcomponent.composition.impl;

import autosar21.genericstructure.infrastructure.identifiable.impl.IdentifiableImpl;
import autosar21.swcomponent.composition.AssemblyConnectorPrototype;
import autosar21.swcomponent.composition.instanceref.AssemblyConnectorPrototypeProvider;
import autosar21.swcomponent.composition.instanceref.AssemblyConnectorPrototypeRequester;
import autosar21.util.Autosar21Factory;

public class AssemblyConnectorPrototypeImpl extends IdentifiableImpl implements AssemblyConnectorPrototype {

	/**
	 * Public here, whereas EMF generates this constructor as protected and expects creation
	 * through the package factory.
	 */
	public AssemblyConnectorPrototypeImpl() {
		super(Autosar21Factory.eClass("AssemblyConnectorPrototype"));
	}

	@Override
	public AssemblyConnectorPrototypeProvider getProvider() {
		return (AssemblyConnectorPrototypeProvider) get("provider");
	}

	@Override
	public AssemblyConnectorPrototypeRequester getRequester() {
		return (AssemblyConnectorPrototypeRequester) get("requester");
	}
}
