/*
 * Stand-in for Artop's AUTOSAR 2.1 metamodel: the implementation of
 * RunnableEntityCanEnterExclusiveArea. Getters and setters delegate to the features of its EClass
 * in autosar21.ecore.
 */
package autosar21.swcomponent.internalbehavior.exclusivearea.impl;

import autosar21.swcomponent.internalbehavior.exclusivearea.ExclusiveArea;
import autosar21.swcomponent.internalbehavior.exclusivearea.RunnableEntityCanEnterExclusiveArea;
import autosar21.util.Autosar21Factory;

import stubs.emf.ModelObject;

public class RunnableEntityCanEnterExclusiveAreaImpl extends ModelObject implements RunnableEntityCanEnterExclusiveArea {

	public RunnableEntityCanEnterExclusiveAreaImpl() {
		super(Autosar21Factory.eClass("RunnableEntityCanEnterExclusiveArea"));
	}

	@Override
	public ExclusiveArea getExclusiveArea() {
		return (ExclusiveArea) get("exclusiveArea");
	}
}
