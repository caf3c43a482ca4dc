/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the implementation class of
 * SwcToEcuMapping (EMF object of the EClass SwcToEcuMapping).
 */
package autosar3x.system.swmapping.impl;

import autosar3x.system.swmapping.SwcToEcuMapping;

import org.eclipse.emf.ecore.EClass;

import stubs.emf.ModelObject;

/**
 * Unlike EMF-generated Impls, the constructor takes the EClass.
 */
public class SwcToEcuMappingImpl extends ModelObject implements SwcToEcuMapping {

	public SwcToEcuMappingImpl(EClass eClass) {
		super(eClass);
	}
}
