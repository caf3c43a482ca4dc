/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) implementation VtImpl: the objects of Vt.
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
