/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the implementation class of ARPackage
 * (EMF object of the EClass ARPackage).
 */
package autosar3x.genericstructure.infrastructure.autosar.impl;

import autosar3x.genericstructure.infrastructure.autosar.ARPackage;

import org.eclipse.emf.ecore.EClass;

import stubs.emf.ModelObject;

public class ARPackageImpl extends ModelObject implements ARPackage {

	/**
	 * In EMF-generated Impl classes the constructor is protected and takes no EClass.
	 */
	public ARPackageImpl(EClass eClass) {
		super(eClass);
	}
}
