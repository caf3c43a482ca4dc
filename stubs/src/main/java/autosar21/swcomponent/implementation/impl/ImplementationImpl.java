/*
 * Stand-in for Artop's AUTOSAR 2.1 metamodel: the implementation of Implementation. Getters and
 * setters delegate to the features of its EClass in autosar21.ecore.
 */
package autosar21.swcomponent.implementation.impl;

import autosar21.genericstructure.infrastructure.impl.ARElementImpl;
import autosar21.swcomponent.implementation.Code;
import autosar21.swcomponent.implementation.Implementation;
import autosar21.swcomponent.internalbehavior.InternalBehavior;
import autosar21.util.Autosar21Factory;

public class ImplementationImpl extends ARElementImpl implements Implementation {

	public ImplementationImpl() {
		super(Autosar21Factory.eClass("Implementation"));
	}

	@Override
	public InternalBehavior getBehavior() {
		return (InternalBehavior) get("behavior");
	}

	@Override
	public Code getCodeDescriptor() {
		return (Code) get("codeDescriptor");
	}
}
