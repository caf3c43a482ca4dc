/*
 * Stand-in for Artop's AUTOSAR 2.1 metamodel: the implementation of Compu. Getters and setters
 * delegate to the features of its EClass in autosar21.ecore.
 */
package autosar21.swcomponent.datatype.computationmethod.impl;

import autosar21.swcomponent.datatype.computationmethod.Compu;
import autosar21.swcomponent.datatype.computationmethod.CompuContent;
import autosar21.util.Autosar21Factory;

import stubs.emf.ModelObject;

public class CompuImpl extends ModelObject implements Compu {

	/**
	 * Public here; EMF-generated Impl classes make this constructor protected and create instances
	 * through the factory.
	 */
	public CompuImpl() {
		super(Autosar21Factory.eClass("Compu"));
	}

	@Override
	public CompuContent getCompuContentType() {
		return (CompuContent) get("compuContentType");
	}
}
