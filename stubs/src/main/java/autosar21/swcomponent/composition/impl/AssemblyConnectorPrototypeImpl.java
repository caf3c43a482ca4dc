/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) implementation AssemblyConnectorPrototypeImpl: the objects of AssemblyConnectorPrototype.
 */
package autosar21.swcomponent.composition.impl;

import autosar21.genericstructure.infrastructure.identifiable.impl.IdentifiableImpl;
import autosar21.swcomponent.composition.AssemblyConnectorPrototype;
import autosar21.swcomponent.composition.instanceref.AssemblyConnectorPrototypeProvider;
import autosar21.swcomponent.composition.instanceref.AssemblyConnectorPrototypeRequester;
import autosar21.util.Autosar21Factory;

public class AssemblyConnectorPrototypeImpl extends IdentifiableImpl implements AssemblyConnectorPrototype {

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
