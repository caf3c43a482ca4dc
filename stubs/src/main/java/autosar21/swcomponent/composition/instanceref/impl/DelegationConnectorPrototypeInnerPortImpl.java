/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) implementation DelegationConnectorPrototypeInnerPortImpl: the objects of DelegationConnectorPrototypeInnerPort.
 */
package autosar21.swcomponent.composition.instanceref.impl;

import autosar21.swcomponent.components.PortPrototype;
import autosar21.swcomponent.composition.ComponentPrototype;
import autosar21.swcomponent.composition.instanceref.DelegationConnectorPrototypeInnerPort;
import autosar21.util.Autosar21Factory;
import stubs.emf.ModelObject;

public class DelegationConnectorPrototypeInnerPortImpl extends ModelObject implements DelegationConnectorPrototypeInnerPort {

	public DelegationConnectorPrototypeInnerPortImpl() {
		super(Autosar21Factory.eClass("DelegationConnectorPrototypeInnerPort"));
	}

	@Override
	public ComponentPrototype getComponentPrototype() {
		return (ComponentPrototype) get("componentPrototype");
	}

	@Override
	public PortPrototype getPortPrototype() {
		return (PortPrototype) get("portPrototype");
	}
}
