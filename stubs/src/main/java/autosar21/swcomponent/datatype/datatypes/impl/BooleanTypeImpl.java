/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) implementation BooleanTypeImpl: the objects of BooleanType.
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
