/*
 * Stand-in for Artop's AUTOSAR 2.1 metamodel: the implementation of BooleanType. Getters and
 * setters delegate to the features of its EClass in autosar21.ecore.
 */
package autosar21.swcomponent.datatype.datatypes.impl;

import autosar21.swcomponent.datatype.datatypes.BooleanType;
import autosar21.swcomponent.datatype.datatypes.impl.PrimitiveTypeImpl;
import autosar21.util.Autosar21Factory;

public class BooleanTypeImpl extends PrimitiveTypeImpl implements BooleanType {

	public BooleanTypeImpl() {
		super(Autosar21Factory.eClass("BooleanType"));
	}
}
