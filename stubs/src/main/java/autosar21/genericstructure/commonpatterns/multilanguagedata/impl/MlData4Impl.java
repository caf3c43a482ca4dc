/*
 * Stand-in for Artop's AUTOSAR 2.1 metamodel: the implementation of MlData4. Getters and setters
 * delegate to the features of its EClass in autosar21.ecore.
 */
package autosar21.genericstructure.commonpatterns.multilanguagedata.impl;

import autosar21.genericstructure.commonpatterns.languagedatamodel.L4;
import autosar21.genericstructure.commonpatterns.multilanguagedata.MlData4;
import autosar21.util.Autosar21Factory;

import org.eclipse.emf.common.util.EList;

import stubs.emf.ModelObject;

public class MlData4Impl extends ModelObject implements MlData4 {

	public MlData4Impl() {
		super(Autosar21Factory.eClass("MlData4"));
	}

	@Override
	public EList<L4> getL4s() {
		return list("l4s");
	}
}
