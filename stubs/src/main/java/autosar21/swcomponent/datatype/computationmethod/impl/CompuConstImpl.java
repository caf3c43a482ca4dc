/*
 * Stand-in for Artop's AUTOSAR 2.1 metamodel: the implementation of CompuConst. Getters and
 * setters delegate to the features of its EClass in autosar21.ecore.
 */
package autosar21.swcomponent.datatype.computationmethod.impl;

import autosar21.swcomponent.datatype.computationmethod.CompuConst;
import autosar21.swcomponent.datatype.computationmethod.CompuConstContent;
import autosar21.util.Autosar21Factory;

import stubs.emf.ModelObject;

public class CompuConstImpl extends ModelObject implements CompuConst {

	/**
	 * Public here; EMF-generated Impl classes make this constructor protected and create instances
	 * through the factory.
	 */
	public CompuConstImpl() {
		super(Autosar21Factory.eClass("CompuConst"));
	}

	@Override
	public CompuConstContent getCompuConstContentType() {
		return (CompuConstContent) get("compuConstContentType");
	}
}
