/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) implementation RealLiteralImpl: the objects of RealLiteral.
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
