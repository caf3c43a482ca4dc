/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the implementation class of
 * PhysicalChannel (EMF object of the EClass PhysicalChannel).
 */
package autosar3x.system.fibex.fibexcore.coretopology.impl;

import autosar3x.system.fibex.fibexcore.coretopology.PhysicalChannel;

import org.eclipse.emf.ecore.EClass;

import stubs.emf.ModelObject;

/**
 * Unlike EMF-generated Impls, the constructor takes the EClass.
 */
public class PhysicalChannelImpl extends ModelObject implements PhysicalChannel {

	public PhysicalChannelImpl(EClass eClass) {
		super(eClass);
	}
}
