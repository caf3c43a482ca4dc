/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) implementation BooleanLiteralImpl: the objects of BooleanLiteral.
 */
package autosar21.swcomponent.datatype.constants.impl;

import autosar21.swcomponent.datatype.constants.BooleanLiteral;
import autosar21.swcomponent.datatype.constants.impl.PrimitiveSpecificationImpl;
import autosar21.util.Autosar21Factory;

public class BooleanLiteralImpl extends PrimitiveSpecificationImpl implements BooleanLiteral {

	public BooleanLiteralImpl() {
		super(Autosar21Factory.eClass("BooleanLiteral"));
	}

	@Override
	public Boolean getValue() {
		return (Boolean) get("value");
	}
}
