/*
 * Stand-in for Artop's AUTOSAR 2.1 metamodel: the implementation of StringLiteral. Getters and
 * setters delegate to the features of its EClass in autosar21.ecore.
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
