/*
 * Stand-in for Artop's AUTOSAR 2.1 metamodel: the implementation of DataElementPrototype. Getters
 * and setters delegate to the features of its EClass in autosar21.ecore.
 */
package autosar21.swcomponent.portinterface.impl;

import autosar21.genericstructure.infrastructure.identifiable.impl.IdentifiableImpl;
import autosar21.swcomponent.datatype.datatypes.Datatype;
import autosar21.swcomponent.portinterface.DataElementPrototype;
import autosar21.util.Autosar21Factory;

public class DataElementPrototypeImpl extends IdentifiableImpl implements DataElementPrototype {

	public DataElementPrototypeImpl() {
		super(Autosar21Factory.eClass("DataElementPrototype"));
	}

	@Override
	public Datatype getType() {
		return (Datatype) get("type");
	}

	@Override
	public Boolean getIsQueued() {
		return (Boolean) get("isQueued");
	}
}
