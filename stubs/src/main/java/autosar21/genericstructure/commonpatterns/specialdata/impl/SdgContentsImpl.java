/*
 * Stand-in for Artop's AUTOSAR 2.1 metamodel: the implementation of SdgContents. Getters and
 * setters delegate to the features of its EClass in autosar21.ecore.
 */
package autosar21.genericstructure.commonpatterns.specialdata.impl;

import autosar21.genericstructure.commonpatterns.specialdata.Sd;
import autosar21.genericstructure.commonpatterns.specialdata.SdgContents;
import autosar21.util.Autosar21Factory;

import org.eclipse.emf.common.util.EList;

import stubs.emf.ModelObject;

public class SdgContentsImpl extends ModelObject implements SdgContents {

	public SdgContentsImpl() {
		super(Autosar21Factory.eClass("SdgContents"));
	}

	@Override
	public EList<Sd> getSds() {
		return list("sds");
	}
}
