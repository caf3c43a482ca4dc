/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the implementation class of
 * UnqueuedSenderComSpec (EMF object of the EClass UnqueuedSenderComSpec).
 */
package autosar3x.swcomponent.communication.impl;

import autosar3x.swcomponent.communication.UnqueuedSenderComSpec;

import org.eclipse.emf.ecore.EClass;

import stubs.emf.ModelObject;

public class UnqueuedSenderComSpecImpl extends ModelObject implements UnqueuedSenderComSpec {

	/**
	 * In EMF-generated Impl classes the constructor is protected and takes no EClass.
	 */
	public UnqueuedSenderComSpecImpl(EClass eClass) {
		super(eClass);
	}
}
