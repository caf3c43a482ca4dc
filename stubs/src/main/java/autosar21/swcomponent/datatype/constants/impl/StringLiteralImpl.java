/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) implementation StringLiteralImpl: the objects of StringLiteral.
 */
package autosar21.swcomponent.datatype.constants.impl;

import autosar21.swcomponent.datatype.constants.StringLiteral;
import autosar21.swcomponent.datatype.constants.impl.PrimitiveSpecificationImpl;
import autosar21.util.Autosar21Factory;

public class StringLiteralImpl extends PrimitiveSpecificationImpl implements StringLiteral {

	public StringLiteralImpl() {
		super(Autosar21Factory.eClass("StringLiteral"));
	}

	@Override
	public String getValue() {
		return (String) get("value");
	}
}
