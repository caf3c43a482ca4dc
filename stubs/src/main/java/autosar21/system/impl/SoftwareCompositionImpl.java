/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) implementation SoftwareCompositionImpl: the objects of SoftwareComposition.
 */
package autosar21.system.impl;

import autosar21.genericstructure.infrastructure.identifiable.impl.IdentifiableImpl;
import autosar21.swcomponent.composition.CompositionType;
import autosar21.system.SoftwareComposition;
import autosar21.system.System;
import autosar21.util.Autosar21Factory;

public class SoftwareCompositionImpl extends IdentifiableImpl implements SoftwareComposition {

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
