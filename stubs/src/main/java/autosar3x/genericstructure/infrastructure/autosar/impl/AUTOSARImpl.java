/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the implementation class of AUTOSAR
 * (EMF object of the EClass AUTOSAR).
 */
package autosar3x.genericstructure.infrastructure.autosar.impl;

import autosar3x.genericstructure.infrastructure.autosar.AUTOSAR;

import org.eclipse.emf.ecore.EClass;

import stubs.emf.ModelObject;

public class AUTOSARImpl extends ModelObject implements AUTOSAR {

	/**
	 * In EMF-generated Impl classes the constructor is protected and takes no EClass.
	 */
	public AUTOSARImpl(EClass eClass) {
		super(eClass);
	}
}
