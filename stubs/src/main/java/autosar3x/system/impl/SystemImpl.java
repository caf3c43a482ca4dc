/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the implementation class of System
 * (EMF object of the EClass System).
 */
package autosar3x.system.impl;

import autosar3x.system.System;

import org.eclipse.emf.ecore.EClass;

import stubs.emf.ModelObject;

/**
 * Generated EMF Impls take no EClass.
 */
public class SystemImpl extends ModelObject implements System {

	public SystemImpl(EClass eClass) {
		super(eClass);
	}
}
