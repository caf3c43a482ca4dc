/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) implementation L4Impl: the objects of L4.
 */
package autosar21.genericstructure.commonpatterns.languagedatamodel.impl;

import autosar21.genericstructure.commonpatterns.languagedatamodel.L4;
import autosar21.util.Autosar21Factory;
import stubs.emf.ModelObject;

public class L4Impl extends ModelObject implements L4 {

	public L4Impl() {
		super(Autosar21Factory.eClass("L4"));
	}

	@Override
	public void setText(String value) {
		set("text", value);
	}
}
