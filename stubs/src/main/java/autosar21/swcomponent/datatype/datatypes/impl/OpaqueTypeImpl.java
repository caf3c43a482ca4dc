/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) implementation OpaqueTypeImpl: the objects of OpaqueType.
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
