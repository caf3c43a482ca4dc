/*
 * Stand-in for Artop's AUTOSAR 2.1 metamodel: the implementation of UnqueuedReceiverComSpec.
 * Getters and setters delegate to the features of its EClass in autosar21.ecore.
 */
package autosar21.swcomponent.communication.impl;

import autosar21.swcomponent.communication.UnqueuedReceiverComSpec;
import autosar21.swcomponent.communication.impl.ReceiverComSpecImpl;
import autosar21.swcomponent.datatype.constants.ValueSpecification;
import autosar21.util.Autosar21Factory;

public class UnqueuedReceiverComSpecImpl extends ReceiverComSpecImpl implements UnqueuedReceiverComSpec {

	/**
	 * As with the other Impl classes in this stub, the constructor is public and finds its EClass
	 * by name, unlike EMF-generated code, which uses a protected no-argument constructor and
	 * eStaticClass().
	 */
	public UnqueuedReceiverComSpecImpl() {
		super(Autosar21Factory.eClass("UnqueuedReceiverComSpec"));
	}

	@Override
	public ValueSpecification getInitValue() {
		return (ValueSpecification) get("initValue");
	}
}
