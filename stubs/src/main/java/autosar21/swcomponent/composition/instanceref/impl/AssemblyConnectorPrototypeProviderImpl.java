/*
 * Stand-in for Artop's AUTOSAR 2.1 metamodel: the implementation of
 * AssemblyConnectorPrototypeProvider. Getters and setters delegate to the features of its EClass
 * in autosar21.ecore.
 */
package autosar21.swcomponent.composition.instanceref.impl;

import autosar21.swcomponent.components.PPortPrototype;
import autosar21.swcomponent.composition.instanceref.AssemblyConnectorPrototypeProvider;
import autosar21.util.Autosar21Factory;

import stubs.emf.ModelObject;

public class AssemblyConnectorPrototypeProviderImpl extends ModelObject implements AssemblyConnectorPrototypeProvider {

	/**
	 * Public here; the EMF-generated constructor is protected, and instances come from the package
	 * factory.
	 */
	public AssemblyConnectorPrototypeProviderImpl() {
		super(Autosar21Factory.eClass("AssemblyConnectorPrototypeProvider"));
	}

	@Override
	public PPortPrototype getPPortPrototype() {
		return (PPortPrototype) get("pPortPrototype");
	}
}
