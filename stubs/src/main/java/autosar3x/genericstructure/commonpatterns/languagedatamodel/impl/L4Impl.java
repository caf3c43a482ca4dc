/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the implementation class of L4 (EMF
 * object of the EClass L4).
 */
package autosar3x.genericstructure.commonpatterns.languagedatamodel.impl;

import autosar3x.genericstructure.commonpatterns.languagedatamodel.L4;

import org.eclipse.emf.ecore.EClass;

import stubs.emf.ModelObject;

public class L4Impl extends ModelObject implements L4 {

	/**
	 * In EMF-generated Impl classes the constructor is protected and takes no EClass.
	 */
	public L4Impl(EClass eClass) {
		super(eClass);
	}
}
