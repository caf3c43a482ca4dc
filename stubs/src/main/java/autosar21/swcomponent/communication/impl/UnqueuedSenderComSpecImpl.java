/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) implementation UnqueuedSenderComSpecImpl: the objects of UnqueuedSenderComSpec.
 */
package autosar21.swcomponent.communication.impl;

import autosar21.swcomponent.communication.UnqueuedSenderComSpec;
import autosar21.swcomponent.communication.impl.SenderComSpecImpl;
import autosar21.swcomponent.datatype.constants.ValueSpecification;
import autosar21.util.Autosar21Factory;

public class UnqueuedSenderComSpecImpl extends SenderComSpecImpl implements UnqueuedSenderComSpec {

	public UnqueuedSenderComSpecImpl() {
		super(Autosar21Factory.eClass("UnqueuedSenderComSpec"));
	}

	@Override
	public ValueSpecification getInitValue() {
		return (ValueSpecification) get("initValue");
	}
}
