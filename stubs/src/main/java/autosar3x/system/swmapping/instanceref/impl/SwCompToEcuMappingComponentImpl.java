/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the implementation class of
 * SwCompToEcuMappingComponent (EMF object of the EClass SwCompToEcuMappingComponent).
 */
package autosar3x.system.swmapping.instanceref.impl;

import autosar3x.system.swmapping.instanceref.SwCompToEcuMappingComponent;

import org.eclipse.emf.ecore.EClass;

import stubs.emf.ModelObject;

/**
 * Unlike EMF-generated Impls, the constructor takes the EClass.
 */
public class SwCompToEcuMappingComponentImpl extends ModelObject implements SwCompToEcuMappingComponent {

	public SwCompToEcuMappingComponentImpl(EClass eClass) {
		super(eClass);
	}
}
