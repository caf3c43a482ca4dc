/*
 * Stand-in for Artop's AUTOSAR 2.1 metamodel: the implementation of UnqueuedSenderComSpec. Getters
 * and setters delegate to the features of its EClass in autosar21.ecore.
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
