/*
 * Stand-in for Artop's AUTOSAR 2.1 metamodel: the implementation of ArgumentPrototype. Getters and
 * setters delegate to the features of its EClass in autosar21.ecore.
 */
package autosar21.swcomponent.portinterface.impl;

import autosar21.genericstructure.infrastructure.identifiable.impl.IdentifiableImpl;
import autosar21.swcomponent.datatype.datatypes.Datatype;
import autosar21.swcomponent.portinterface.ArgumentPrototype;
import autosar21.swcomponent.portinterface.DirectionKind;
import autosar21.util.Autosar21Factory;

import org.eclipse.emf.common.util.Enumerator;

public class ArgumentPrototypeImpl extends IdentifiableImpl implements ArgumentPrototype {

	public ArgumentPrototypeImpl() {
		super(Autosar21Factory.eClass("ArgumentPrototype"));
	}

	@Override
	public Datatype getType() {
		return (Datatype) get("type");
	}

	@Override
	public DirectionKind getDirection() {
		return DirectionKind.get((Enumerator) get("direction"));
	}
}
