/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the implementation class of
 * BswModuleDescription (EMF object of the EClass BswModuleDescription).
 */
package autosar3x.bswmodule.bswoverview.impl;

import autosar3x.bswmodule.bswoverview.BswModuleDescription;

import org.eclipse.emf.ecore.EClass;

import stubs.emf.ModelObject;

public class BswModuleDescriptionImpl extends ModelObject implements BswModuleDescription {

	/**
	 * This constructor takes its EClass as an argument here, whereas an EMF-generated Impl has a
	 * protected no-argument constructor and gets its EClass from eStaticClass().
	 */
	public BswModuleDescriptionImpl(EClass eClass) {
		super(eClass);
	}
}
