/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the implementation class of MlData4
 * (EMF object of the EClass MlData4).
 */
package autosar3x.genericstructure.commonpatterns.multilanguagedata.impl;

import autosar3x.genericstructure.commonpatterns.multilanguagedata.MlData4;

import org.eclipse.emf.ecore.EClass;

import stubs.emf.ModelObject;

public class MlData4Impl extends ModelObject implements MlData4 {

	/**
	 * In EMF-generated Impl classes the constructor is protected and takes no EClass.
	 */
	public MlData4Impl(EClass eClass) {
		super(eClass);
	}
}
