/*
 * Stand-in for Artop's AUTOSAR 2.1 metamodel: the implementation of L4. Getters and setters
 * delegate to the features of its EClass in autosar21.ecore.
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
