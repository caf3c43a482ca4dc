/*
 * Stand-in for Artop's AUTOSAR 2.1 metamodel: the implementation of RPortPrototype. Getters and
 * setters delegate to the features of its EClass in autosar21.ecore.
 */
package autosar21.swcomponent.components.impl;

import autosar21.swcomponent.communication.RPortComSpec;
import autosar21.swcomponent.components.RPortPrototype;
import autosar21.swcomponent.components.impl.PortPrototypeImpl;
import autosar21.swcomponent.portinterface.PortInterface;
import autosar21.util.Autosar21Factory;

import org.eclipse.emf.common.util.EList;

public class RPortPrototypeImpl extends PortPrototypeImpl implements RPortPrototype {

	/**
	 * Public here; EMF-generated Impl constructors are protected, with instances made through the
	 * package factory.
	 */
	public RPortPrototypeImpl() {
		super(Autosar21Factory.eClass("RPortPrototype"));
	}

	@Override
	public PortInterface getRequiredInterface() {
		return (PortInterface) get("requiredInterface");
	}

	@Override
	public EList<RPortComSpec> getRequiredComSpecs() {
		return list("requiredComSpecs");
	}
}
