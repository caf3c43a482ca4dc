/*
 * Stand-in for Artop's AUTOSAR 2.1 metamodel: the implementation of CompuScaleConstantContents.
 * Getters and setters delegate to the features of its EClass in autosar21.ecore.
 */
package autosar21.swcomponent.datatype.computationmethod.impl;

import autosar21.swcomponent.datatype.computationmethod.CompuConst;
import autosar21.swcomponent.datatype.computationmethod.CompuScaleConstantContents;
import autosar21.util.Autosar21Factory;

import stubs.emf.ModelObject;

public class CompuScaleConstantContentsImpl extends ModelObject implements CompuScaleConstantContents {

	/**
	 * Public here; EMF-generated Impl classes make this constructor protected and create instances
	 * through the factory.
	 */
	public CompuScaleConstantContentsImpl() {
		super(Autosar21Factory.eClass("CompuScaleConstantContents"));
	}

	@Override
	public CompuConst getCompuConst() {
		return (CompuConst) get("compuConst");
	}
}
