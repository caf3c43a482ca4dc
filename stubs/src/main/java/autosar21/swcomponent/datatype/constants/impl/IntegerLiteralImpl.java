/*
 * Stand-in for Artop's AUTOSAR 2.1 metamodel: the implementation of IntegerLiteral. Getters and
 * setters delegate to the features of its EClass in autosar21.ecore.
 */
package autosar21.swcomponent.datatype.constants.impl;

import autosar21.swcomponent.datatype.constants.IntegerLiteral;
import autosar21.swcomponent.datatype.constants.impl.PrimitiveSpecificationImpl;
import autosar21.util.Autosar21Factory;

import java.math.BigInteger;

public class IntegerLiteralImpl extends PrimitiveSpecificationImpl implements IntegerLiteral {

	public IntegerLiteralImpl() {
		super(Autosar21Factory.eClass("IntegerLiteral"));
	}

	@Override
	public BigInteger getValue() {
		return (BigInteger) get("value");
	}
}
