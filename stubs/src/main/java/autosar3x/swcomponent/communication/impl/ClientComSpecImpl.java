/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the implementation class of
 * ClientComSpec (EMF object of the EClass ClientComSpec).
 */
package autosar3x.swcomponent.communication.impl;

import autosar3x.swcomponent.communication.ClientComSpec;

import org.eclipse.emf.ecore.EClass;

import stubs.emf.ModelObject;

public class ClientComSpecImpl extends ModelObject implements ClientComSpec {

	/**
	 * In EMF-generated Impl classes the constructor is protected and takes no EClass.
	 */
	public ClientComSpecImpl(EClass eClass) {
		super(eClass);
	}
}
