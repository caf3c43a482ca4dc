/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the implementation class of
 * ClientServerInterface (EMF object of the EClass ClientServerInterface).
 */
package autosar3x.swcomponent.portinterface.impl;

import autosar3x.swcomponent.portinterface.ClientServerInterface;

import org.eclipse.emf.ecore.EClass;

import stubs.emf.ModelObject;

public class ClientServerInterfaceImpl extends ModelObject implements ClientServerInterface {

	public ClientServerInterfaceImpl(EClass eClass) {
		super(eClass);
	}
}
