/*
 * Stand-in for Artop's AUTOSAR 2.1 metamodel: the implementation of Sd. Getters and setters
 * delegate to the features of its EClass in autosar21.ecore.
 */
package autosar21.genericstructure.commonpatterns.specialdata.impl;

import autosar21.genericstructure.commonpatterns.specialdata.Sd;
import autosar21.util.Autosar21Factory;

import org.eclipse.emf.ecore.util.FeatureMap;

import stubs.emf.ModelObject;

public class SdImpl extends ModelObject implements Sd {

	public SdImpl() {
		super(Autosar21Factory.eClass("Sd"));
	}

	@Override
	public String getGid() {
		return (String) get("gid");
	}

	@Override
	public void setGid(String value) {
		set("gid", value);
	}

	/**
	 * An EMF-generated getMixed() creates the BasicFeatureMap on first use, so it never returns
	 * null; this stub only casts whatever get("mixed") yields.
	 */
	@Override
	public FeatureMap getMixed() {
		return (FeatureMap) get("mixed");
	}
}
