/*
 * Stand-in for Artop's AUTOSAR 2.1 metamodel: the implementation of CompuMethod. Getters and
 * setters delegate to the features of its EClass in autosar21.ecore.
 */
package autosar21.swcomponent.datatype.computationmethod.impl;

import autosar21.genericstructure.infrastructure.impl.ARElementImpl;
import autosar21.swcomponent.datatype.computationmethod.Compu;
import autosar21.swcomponent.datatype.computationmethod.CompuMethod;
import autosar21.util.Autosar21Factory;

public class CompuMethodImpl extends ARElementImpl implements CompuMethod {

	/**
	 * Public here; EMF-generated Impl classes make this constructor protected and create instances
	 * through the factory.
	 */
	public CompuMethodImpl() {
		super(Autosar21Factory.eClass("CompuMethod"));
	}

	@Override
	public Compu getCompuInternalToPhys() {
		return (Compu) get("compuInternalToPhys");
	}

	@Override
	public Compu getCompuPhysToInternal() {
		return (Compu) get("compuPhysToInternal");
	}
}
