/*
 * Stand-in for Artop's AUTOSAR 2.1 metamodel: the implementation of Limit. Getters and setters
 * delegate to the features of its EClass in autosar21.ecore.
 */
package autosar21.swcomponent.datatype.localconstraints.impl;

import autosar21.swcomponent.datatype.localconstraints.IntervalTypeEnum;
import autosar21.swcomponent.datatype.localconstraints.Limit;
import autosar21.util.Autosar21Factory;

import org.eclipse.emf.common.util.Enumerator;

import stubs.emf.ModelObject;

public class LimitImpl extends ModelObject implements Limit {

	public LimitImpl() {
		super(Autosar21Factory.eClass("Limit"));
	}

	@Override
	public IntervalTypeEnum getIntervalType() {
		return IntervalTypeEnum.get((Enumerator) get("intervalType"));
	}

	@Override
	public String getValue() {
		return (String) get("value");
	}

	@Override
	public String getText() {
		return (String) get("value");
	}
}
