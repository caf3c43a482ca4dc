/*
 * Stand-in for Artop's AUTOSAR 2.1 metamodel: the implementation of RealLiteral. Getters and
 * setters delegate to the features of its EClass in autosar21.ecore.
 */
package autosar21.swcomponent.datatype.constants.impl;

import autosar21.swcomponent.datatype.constants.RealLiteral;
import autosar21.swcomponent.datatype.constants.impl.PrimitiveSpecificationImpl;
import autosar21.util.Autosar21Factory;

public class RealLiteralImpl extends PrimitiveSpecificationImpl implements RealLiteral {

	public RealLiteralImpl() {
		super(Autosar21Factory.eClass("RealLiteral"));
	}

	@Override
	public Double getValue() {
		return (Double) get("value");
	}
}
