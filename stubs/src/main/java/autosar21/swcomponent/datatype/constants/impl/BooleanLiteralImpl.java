/*
 * Stand-in for Artop's AUTOSAR 2.1 metamodel: the implementation of BooleanLiteral. Getters and
 * setters delegate to the features of its EClass in autosar21.ecore.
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
