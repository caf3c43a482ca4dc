/*
 * Stand-in for Artop's AUTOSAR 2.1 metamodel: the implementation of Vt. Getters and setters
 * delegate to the features of its EClass in autosar21.ecore.
 */
package autosar21.swcomponent.datatype.valuemodel.impl;

import autosar21.swcomponent.datatype.valuemodel.Vt;
import autosar21.util.Autosar21Factory;

import org.eclipse.emf.ecore.util.FeatureMap;

import stubs.emf.ModelObject;

public class VtImpl extends ModelObject implements Vt {

	public VtImpl() {
		super(Autosar21Factory.eClass("Vt"));
	}

	@Override
	public FeatureMap getMixed() {
		return (FeatureMap) get("mixed");
	}
}
