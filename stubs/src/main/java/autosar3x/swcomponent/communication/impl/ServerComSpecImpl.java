/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the implementation class of
 * ServerComSpec (EMF object of the EClass ServerComSpec).
 */
package autosar3x.swcomponent.communication.impl;

import autosar3x.swcomponent.communication.ServerComSpec;

import org.eclipse.emf.ecore.EClass;

import stubs.emf.ModelObject;

public class ServerComSpecImpl extends ModelObject implements ServerComSpec {

	/**
	 * In EMF-generated Impl classes the constructor is protected and takes no EClass.
	 */
	public ServerComSpecImpl(EClass eClass) {
		super(eClass);
	}
}
