/*
 * Stand-in for Artop's AUTOSAR 2.1 metamodel: the implementation of RealType. Getters and setters
 * delegate to the features of its EClass in autosar21.ecore.
 */
package autosar21.swcomponent.datatype.datatypes.impl;

import autosar21.swcomponent.datatype.datatypes.RealType;
import autosar21.swcomponent.datatype.datatypes.RealTypeEncodingEnum;
import autosar21.swcomponent.datatype.datatypes.impl.PrimitiveTypeImpl;
import autosar21.swcomponent.datatype.localconstraints.Limit;
import autosar21.util.Autosar21Factory;

import org.eclipse.emf.common.util.Enumerator;

public class RealTypeImpl extends PrimitiveTypeImpl implements RealType {

	public RealTypeImpl() {
		super(Autosar21Factory.eClass("RealType"));
	}

	@Override
	public Limit getLowerLimit() {
		return (Limit) get("lowerLimit");
	}

	@Override
	public Limit getUpperLimit() {
		return (Limit) get("upperLimit");
	}

	@Override
	public RealTypeEncodingEnum getEncoding() {
		return RealTypeEncodingEnum.get((Enumerator) get("encoding"));
	}
}
