/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) implementation SenderReceiverInterfaceImpl: the objects of SenderReceiverInterface.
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
