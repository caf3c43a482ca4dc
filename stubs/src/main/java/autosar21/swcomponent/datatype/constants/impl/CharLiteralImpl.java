/*
 * Stand-in for Artop's AUTOSAR 2.1 metamodel: the implementation of CharLiteral. Getters and
 * setters delegate to the features of its EClass in autosar21.ecore.
 */
package autosar21.swcomponent.datatype.constants.impl;

import autosar21.swcomponent.datatype.constants.CharLiteral;
import autosar21.swcomponent.datatype.constants.impl.PrimitiveSpecificationImpl;
import autosar21.util.Autosar21Factory;

public class CharLiteralImpl extends PrimitiveSpecificationImpl implements CharLiteral {

	public CharLiteralImpl() {
		super(Autosar21Factory.eClass("CharLiteral"));
	}

	@Override
	public String getValue() {
		return (String) get("value");
	}
}
