/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) implementation StringTypeImpl: the objects of StringType.
 */
package autosar21.swcomponent.datatype.datatypes.impl;

import autosar21.swcomponent.datatype.datatypes.StringType;
import autosar21.swcomponent.datatype.datatypes.impl.PrimitiveTypeImpl;
import autosar21.util.Autosar21Factory;

public class StringTypeImpl extends PrimitiveTypeImpl implements StringType {

	public StringTypeImpl() {
		super(Autosar21Factory.eClass("StringType"));
	}

	@Override
	public String getEncoding() {
		return (String) get("encoding");
	}

	@Override
	public Integer getMaxNumberOfChars() {
		return (Integer) get("maxNumberOfChars");
	}
}
