/*
 * Stand-in for Artop's AUTOSAR 2.1 metamodel: the implementation of PPortPrototype. Getters and
 * setters delegate to the features of its EClass in autosar21.ecore.
 */
package autosar21.swcomponent.components.impl;

import autosar21.swcomponent.communication.PPortComSpec;
import autosar21.swcomponent.components.PPortPrototype;
import autosar21.swcomponent.components.impl.PortPrototypeImpl;
import autosar21.swcomponent.portinterface.PortInterface;
import autosar21.util.Autosar21Factory;

import org.eclipse.emf.common.util.EList;

public class PPortPrototypeImpl extends PortPrototypeImpl implements PPortPrototype {

	/**
	 * Public here; EMF-generated Impl constructors are protected, with instances made through the
	 * package factory.
	 */
	public PPortPrototypeImpl() {
		super(Autosar21Factory.eClass("PPortPrototype"));
	}

	@Override
	public PortInterface getProvidedInterface() {
		return (PortInterface) get("providedInterface");
	}

	@Override
	public EList<PPortComSpec> getProvidedComSpecs() {
		return list("providedComSpecs");
	}
}
