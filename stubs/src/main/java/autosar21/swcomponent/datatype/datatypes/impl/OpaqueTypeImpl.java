/*
 * Stand-in for Artop's AUTOSAR 2.1 metamodel: the implementation of OpaqueType. Getters and
 * setters delegate to the features of its EClass in autosar21.ecore.
 */
package autosar21.swcomponent.datatype.datatypes.impl;

import autosar21.swcomponent.datatype.datatypes.OpaqueType;
import autosar21.swcomponent.datatype.datatypes.impl.PrimitiveTypeImpl;
import autosar21.util.Autosar21Factory;

public class OpaqueTypeImpl extends PrimitiveTypeImpl implements OpaqueType {

	public OpaqueTypeImpl() {
		super(Autosar21Factory.eClass("OpaqueType"));
	}

	@Override
	public Integer getNumberOfBits() {
		return (Integer) get("numberOfBits");
	}
}
