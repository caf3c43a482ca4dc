/*
 * Stand-in for Artop's AUTOSAR 2.1 metamodel: the implementation of CharType. Getters and setters
 * delegate to the features of its EClass in autosar21.ecore.
 */
package autosar21.swcomponent.datatype.datatypes.impl;

import autosar21.swcomponent.datatype.datatypes.CharType;
import autosar21.swcomponent.datatype.datatypes.impl.PrimitiveTypeImpl;
import autosar21.util.Autosar21Factory;

public class CharTypeImpl extends PrimitiveTypeImpl implements CharType {

	public CharTypeImpl() {
		super(Autosar21Factory.eClass("CharType"));
	}

	@Override
	public String getEncoding() {
		return (String) get("encoding");
	}
}
