/*
 * Stand-in for Artop's AUTOSAR 2.1 metamodel: the implementation of StringType. Getters and
 * setters delegate to the features of its EClass in autosar21.ecore.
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
