/*
 * Stand-in for Artop's AUTOSAR 2.1 metamodel: the implementation of SenderReceiverInterface.
 * Getters and setters delegate to the features of its EClass in autosar21.ecore.
 */
package autosar21.swcomponent.portinterface.impl;

import autosar21.genericstructure.infrastructure.impl.ARElementImpl;
import autosar21.swcomponent.portinterface.DataElementPrototype;
import autosar21.swcomponent.portinterface.ModeDeclarationGroupPrototype;
import autosar21.swcomponent.portinterface.SenderReceiverInterface;
import autosar21.util.Autosar21Factory;

import org.eclipse.emf.common.util.EList;

public class SenderReceiverInterfaceImpl extends ARElementImpl implements SenderReceiverInterface {

	public SenderReceiverInterfaceImpl() {
		super(Autosar21Factory.eClass("SenderReceiverInterface"));
	}

	@Override
	public EList<DataElementPrototype> getDataElements() {
		return list("dataElements");
	}

	@Override
	public EList<ModeDeclarationGroupPrototype> getModeGroups() {
		return list("modeGroups");
	}
}
