/*
 * Stand-in for Artop's AUTOSAR 2.1 metamodel: the implementation of
 * DelegationConnectorPrototypeInnerPort. Getters and setters delegate to the features of its
 * EClass in autosar21.ecore.
 */
package autosar21.swcomponent.composition.instanceref.impl;

import autosar21.swcomponent.components.PortPrototype;
import autosar21.swcomponent.composition.instanceref.DelegationConnectorPrototypeInnerPort;
import autosar21.util.Autosar21Factory;

import stubs.emf.ModelObject;

public class DelegationConnectorPrototypeInnerPortImpl extends ModelObject implements DelegationConnectorPrototypeInnerPort {

	/**
	 * Public here; the EMF-generated constructor is protected, and instances come from the package
	 * factory.
	 */
	public DelegationConnectorPrototypeInnerPortImpl() {
		super(Autosar21Factory.eClass("DelegationConnectorPrototypeInnerPort"));
	}

	@Override
	public PortPrototype getPortPrototype() {
		return (PortPrototype) get("portPrototype");
	}
}
