/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the implementation class of
 * UnqueuedReceiverComSpec (EMF object of the EClass UnqueuedReceiverComSpec).
 */
package autosar3x.swcomponent.communication.impl;

import autosar3x.swcomponent.communication.UnqueuedReceiverComSpec;

import org.eclipse.emf.ecore.EClass;

import stubs.emf.ModelObject;

public class UnqueuedReceiverComSpecImpl extends ModelObject implements UnqueuedReceiverComSpec {

	/**
	 * In EMF-generated Impl classes the constructor is protected and takes no EClass.
	 */
	public UnqueuedReceiverComSpecImpl(EClass eClass) {
		super(eClass);
	}
}
