/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) implementation UnqueuedReceiverComSpecImpl: the objects of UnqueuedReceiverComSpec.
 */
package autosar21.swcomponent.communication.impl;

import autosar21.swcomponent.communication.UnqueuedReceiverComSpec;
import autosar21.swcomponent.communication.impl.ReceiverComSpecImpl;
import autosar21.swcomponent.datatype.constants.ValueSpecification;
import autosar21.util.Autosar21Factory;

public class UnqueuedReceiverComSpecImpl extends ReceiverComSpecImpl implements UnqueuedReceiverComSpec {

	public UnqueuedReceiverComSpecImpl() {
		super(Autosar21Factory.eClass("UnqueuedReceiverComSpec"));
	}

	@Override
	public ValueSpecification getInitValue() {
		return (ValueSpecification) get("initValue");
	}
}
