/*
 * Stand-in for Artop's AUTOSAR 2.1 metaclass SenderReceiverInterface: the members the plug-in
 * uses. Its EClass (features, containment, opposites) is in autosar21.ecore.
 */
package autosar21.swcomponent.portinterface;

import org.eclipse.emf.common.util.EList;

public interface SenderReceiverInterface extends PortInterface {

	EList<DataElementPrototype> getDataElements();

	EList<ModeDeclarationGroupPrototype> getModeGroups();
}
