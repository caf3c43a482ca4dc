/*
 * Stand-in for Artop's AUTOSAR 2.1 metamodel: the implementation of Sdg. Getters and setters
 * delegate to the features of its EClass in autosar21.ecore.
 */
package autosar21.genericstructure.commonpatterns.specialdata.impl;

import autosar21.genericstructure.commonpatterns.specialdata.Sdg;
import autosar21.genericstructure.commonpatterns.specialdata.SdgContents;
import autosar21.util.Autosar21Factory;

import stubs.emf.ModelObject;

public class SdgImpl extends ModelObject implements Sdg {

	public SdgImpl() {
		super(Autosar21Factory.eClass("Sdg"));
	}

	@Override
	public String getGid() {
		return (String) get("gid");
	}

	@Override
	public void setGid(String value) {
		set("gid", value);
	}

	@Override
	public SdgContents getSdgContentsType() {
		return (SdgContents) get("sdgContentsType");
	}

	@Override
	public void setSdgContentsType(SdgContents value) {
		set("sdgContentsType", value);
	}
}
