/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the implementation class of
 * SoftwareComposition (EMF object of the EClass SoftwareComposition).
 */
package autosar3x.system.impl;

import autosar3x.system.SoftwareComposition;

import org.eclipse.emf.ecore.EClass;

import stubs.emf.ModelObject;

/**
 * Generated EMF Impl constructors take no EClass.
 */
public class SoftwareCompositionImpl extends ModelObject implements SoftwareComposition {

	public SoftwareCompositionImpl(EClass eClass) {
		super(eClass);
	}
}
