/*
 * Stand-in for Artop's AUTOSAR 2.1 metamodel: the implementation of ArrayElement. Getters and
 * setters delegate to the features of its EClass in autosar21.ecore.
 */
package autosar21.swcomponent.datatype.datatypes.impl;

import autosar21.genericstructure.infrastructure.identifiable.impl.IdentifiableImpl;
import autosar21.swcomponent.datatype.datatypes.ArrayElement;
import autosar21.swcomponent.datatype.datatypes.Datatype;
import autosar21.util.Autosar21Factory;

public class ArrayElementImpl extends IdentifiableImpl implements ArrayElement {

	public ArrayElementImpl() {
		super(Autosar21Factory.eClass("ArrayElement"));
	}

	@Override
	public Datatype getType() {
		return (Datatype) get("type");
	}

	@Override
	public Integer getMaxNumberOfElements() {
		return (Integer) get("maxNumberOfElements");
	}
}
