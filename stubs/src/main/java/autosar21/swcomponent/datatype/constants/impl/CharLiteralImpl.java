/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) implementation CharLiteralImpl: the objects of CharLiteral.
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
