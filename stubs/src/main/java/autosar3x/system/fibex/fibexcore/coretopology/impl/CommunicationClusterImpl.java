/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the implementation class of
 * CommunicationCluster (EMF object of the EClass CommunicationCluster).
 */
package autosar3x.system.fibex.fibexcore.coretopology.impl;

import autosar3x.system.fibex.fibexcore.coretopology.CommunicationCluster;

import org.eclipse.emf.ecore.EClass;

import stubs.emf.ModelObject;

/**
 * Unlike EMF-generated Impls, the constructor takes the EClass.
 */
public class CommunicationClusterImpl extends ModelObject implements CommunicationCluster {

	public CommunicationClusterImpl(EClass eClass) {
		super(eClass);
	}
}
