/*
 * Stand-in for Artop's AUTOSAR 2.1 metamodel: the implementation of
 * AssemblyConnectorPrototypeRequester. Getters and setters delegate to the features of its EClass
 * in autosar21.ecore.
 */
package autosar21.swcomponent.composition.instanceref.impl;

import autosar21.swcomponent.components.RPortPrototype;
import autosar21.swcomponent.composition.instanceref.AssemblyConnectorPrototypeRequester;
import autosar21.util.Autosar21Factory;

import stubs.emf.ModelObject;

public class AssemblyConnectorPrototypeRequesterImpl extends ModelObject implements AssemblyConnectorPrototypeRequester {

	/**
	 * Public here; the EMF-generated constructor is protected, and instances come from the package
	 * factory.
	 */
	public AssemblyConnectorPrototypeRequesterImpl() {
		super(Autosar21Factory.eClass("AssemblyConnectorPrototypeRequester"));
	}

	@Override
	public RPortPrototype getRPortPrototype() {
		return (RPortPrototype) get("rPortPrototype");
	}
}
