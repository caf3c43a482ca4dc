/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the implementation class of
 * CommunicationConnector (EMF object of the EClass CommunicationConnector).
 */
package autosar3x.system.fibex.fibexcore.coretopology.impl;

import autosar3x.system.fibex.fibexcore.coretopology.CommunicationConnector;

import org.eclipse.emf.ecore.EClass;

import stubs.emf.ModelObject;

/**
 * Unlike EMF-generated Impls, the constructor takes the EClass.
 */
public class CommunicationConnectorImpl extends ModelObject implements CommunicationConnector {

	public CommunicationConnectorImpl(EClass eClass) {
		super(eClass);
	}
}
