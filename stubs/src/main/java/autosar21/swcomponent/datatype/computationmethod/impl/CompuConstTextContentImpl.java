/*
 * Stand-in for Artop's AUTOSAR 2.1 metamodel: the implementation of CompuConstTextContent. Getters
 * and setters delegate to the features of its EClass in autosar21.ecore.
 */
package autosar21.swcomponent.datatype.computationmethod.impl;

import autosar21.swcomponent.datatype.computationmethod.CompuConstTextContent;
import autosar21.swcomponent.datatype.valuemodel.Vt;
import autosar21.util.Autosar21Factory;

import stubs.emf.ModelObject;

public class CompuConstTextContentImpl extends ModelObject implements CompuConstTextContent {

	/**
	 * Public here; EMF-generated Impl classes make this constructor protected and create instances
	 * through the factory.
	 */
	public CompuConstTextContentImpl() {
		super(Autosar21Factory.eClass("CompuConstTextContent"));
	}

	@Override
	public Vt getVt() {
		return (Vt) get("vt");
	}
}
