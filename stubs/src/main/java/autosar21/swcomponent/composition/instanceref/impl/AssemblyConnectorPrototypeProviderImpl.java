/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) implementation AssemblyConnectorPrototypeProviderImpl: the objects of AssemblyConnectorPrototypeProvider.
 */
package autosar21.swcomponent.composition.instanceref.impl;

import autosar21.swcomponent.components.PPortPrototype;
import autosar21.swcomponent.composition.ComponentPrototype;
import autosar21.swcomponent.composition.instanceref.AssemblyConnectorPrototypeProvider;
import autosar21.util.Autosar21Factory;
import stubs.emf.ModelObject;

public class AssemblyConnectorPrototypeProviderImpl extends ModelObject implements AssemblyConnectorPrototypeProvider {

	public AssemblyConnectorPrototypeProviderImpl() {
		super(Autosar21Factory.eClass("AssemblyConnectorPrototypeProvider"));
	}

	@Override
	public ComponentPrototype getComponentPrototype() {
		return (ComponentPrototype) get("componentPrototype");
	}

	@Override
	public PPortPrototype getPPortPrototype() {
		return (PPortPrototype) get("pPortPrototype");
	}
}
