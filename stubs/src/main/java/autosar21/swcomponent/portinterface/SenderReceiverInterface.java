/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type SenderReceiverInterface: the metaclass SenderReceiverInterface.
 */
package autosar21.swcomponent.portinterface;

import org.eclipse.emf.common.util.EList;

public interface SenderReceiverInterface extends PortInterface {

	EList<DataElementPrototype> getDataElements();

	EList<ModeDeclarationGroupPrototype> getModeGroups();
}
