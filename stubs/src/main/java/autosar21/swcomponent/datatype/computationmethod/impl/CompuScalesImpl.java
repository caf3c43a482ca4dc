/*
 * Stand-in for Artop's AUTOSAR 2.1 metamodel: the implementation of CompuScales. Getters and
 * setters delegate to the features of its EClass in autosar21.ecore.
 */
package autosar21.swcomponent.datatype.computationmethod.impl;

import autosar21.swcomponent.datatype.computationmethod.CompuScale;
import autosar21.swcomponent.datatype.computationmethod.CompuScales;
import autosar21.util.Autosar21Factory;

import org.eclipse.emf.common.util.EList;

import stubs.emf.ModelObject;

public class CompuScalesImpl extends ModelObject implements CompuScales {

	/**
	 * Public here; EMF-generated Impl classes make this constructor protected and create instances
	 * through the factory.
	 */
	public CompuScalesImpl() {
		super(Autosar21Factory.eClass("CompuScales"));
	}

	@Override
	public EList<CompuScale> getCompuScales() {
		return list("compuScales");
	}
}
