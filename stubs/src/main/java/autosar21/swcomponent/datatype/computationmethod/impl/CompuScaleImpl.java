/*
 * Stand-in for Artop's AUTOSAR 2.1 metamodel: the implementation of CompuScale. Getters and
 * setters delegate to the features of its EClass in autosar21.ecore.
 */
package autosar21.swcomponent.datatype.computationmethod.impl;

import autosar21.swcomponent.datatype.computationmethod.CompuScale;
import autosar21.swcomponent.datatype.computationmethod.CompuScaleContents;
import autosar21.swcomponent.datatype.localconstraints.Limit;
import autosar21.util.Autosar21Factory;

import stubs.emf.ModelObject;

public class CompuScaleImpl extends ModelObject implements CompuScale {

	/**
	 * Public here; EMF-generated Impl classes make this constructor protected and create instances
	 * through the factory.
	 */
	public CompuScaleImpl() {
		super(Autosar21Factory.eClass("CompuScale"));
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
	public CompuScaleContents getCompuScaleContentsType() {
		return (CompuScaleContents) get("compuScaleContentsType");
	}
}
