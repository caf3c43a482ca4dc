/*
 * Stand-in for Artop's AUTOSAR 2.1 metamodel: the implementation of IntegerType. Getters and
 * setters delegate to the features of its EClass in autosar21.ecore.
 */
package autosar21.swcomponent.datatype.datatypes.impl;

import autosar21.swcomponent.datatype.datatypes.IntegerType;
import autosar21.swcomponent.datatype.datatypes.impl.PrimitiveTypeImpl;
import autosar21.swcomponent.datatype.localconstraints.Limit;
import autosar21.util.Autosar21Factory;

public class IntegerTypeImpl extends PrimitiveTypeImpl implements IntegerType {

	public IntegerTypeImpl() {
		super(Autosar21Factory.eClass("IntegerType"));
	}

	@Override
	public Limit getLowerLimit() {
		return (Limit) get("lowerLimit");
	}

	@Override
	public Limit getUpperLimit() {
		return (Limit) get("upperLimit");
	}
}
