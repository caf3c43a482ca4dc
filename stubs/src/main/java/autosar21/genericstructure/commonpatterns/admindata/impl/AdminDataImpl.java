/*
 * Stand-in for Artop's AUTOSAR 2.1 metamodel: the implementation of AdminData. Getters and setters
 * delegate to the features of its EClass in autosar21.ecore.
 */
package autosar21.genericstructure.commonpatterns.admindata.impl;

import autosar21.genericstructure.commonpatterns.admindata.AdminData;
import autosar21.genericstructure.commonpatterns.specialdata.Sdg;
import autosar21.util.Autosar21Factory;

import org.eclipse.emf.common.util.EList;

import stubs.emf.ModelObject;

public class AdminDataImpl extends ModelObject implements AdminData {

	public AdminDataImpl() {
		super(Autosar21Factory.eClass("AdminData"));
	}

	@Override
	public EList<Sdg> getSdgs() {
		return list("sdgs");
	}
}
