/*
 * Stand-in for Artop's AUTOSAR 2.1 metamodel: the implementation of SoftwareComposition. Getters
 * and setters delegate to the features of its EClass in autosar21.ecore.
 */
package autosar21.system.impl;

import autosar21.genericstructure.infrastructure.identifiable.impl.IdentifiableImpl;
import autosar21.swcomponent.composition.CompositionType;
import autosar21.system.SoftwareComposition;
import autosar21.system.System;
import autosar21.util.Autosar21Factory;

public class SoftwareCompositionImpl extends IdentifiableImpl implements SoftwareComposition {

	/**
	 * Public in this stub; the constructor of an EMF-generated Impl is protected, leaving creation
	 * to the factory.
	 */
	public SoftwareCompositionImpl() {
		super(Autosar21Factory.eClass("SoftwareComposition"));
	}

	@Override
	public CompositionType getSoftwareComposition() {
		return (CompositionType) get("softwareComposition");
	}

	@Override
	public void setSoftwareComposition(CompositionType value) {
		set("softwareComposition", value);
	}

	@Override
	public void setSystem(System value) {
		set("system", value);
	}
}
