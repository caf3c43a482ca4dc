/*
 * Stand-in for Artop's AUTOSAR 2.1 metamodel: the implementation of DelegationConnectorPrototype.
 * Getters and setters delegate to the features of its EClass in autosar21.ecore.
 */
package autosar21.swcomponent.composition.impl;

import autosar21.genericstructure.infrastructure.identifiable.impl.IdentifiableImpl;
import autosar21.swcomponent.components.PortPrototype;
import autosar21.swcomponent.composition.DelegationConnectorPrototype;
import autosar21.swcomponent.composition.instanceref.DelegationConnectorPrototypeInnerPort;
import autosar21.util.Autosar21Factory;

public class DelegationConnectorPrototypeImpl extends IdentifiableImpl implements DelegationConnectorPrototype {

	/**
	 * Public here, whereas EMF generates this constructor as protected and expects creation
	 * through the package factory.
	 */
	public DelegationConnectorPrototypeImpl() {
		super(Autosar21Factory.eClass("DelegationConnectorPrototype"));
	}

	@Override
	public DelegationConnectorPrototypeInnerPort getInnerPort() {
		return (DelegationConnectorPrototypeInnerPort) get("innerPort");
	}

	@Override
	public PortPrototype getOuterPort() {
		return (PortPrototype) get("outerPort");
	}
}
