/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the implementation class of
 * SenderReceiverInterface (EMF object of the EClass SenderReceiverInterface).
 */
package autosar3x.swcomponent.portinterface.impl;

import autosar3x.swcomponent.portinterface.SenderReceiverInterface;

import org.eclipse.emf.ecore.EClass;

import stubs.emf.ModelObject;

public class SenderReceiverInterfaceImpl extends ModelObject implements SenderReceiverInterface {

	public SenderReceiverInterfaceImpl(EClass eClass) {
		super(eClass);
	}
}
