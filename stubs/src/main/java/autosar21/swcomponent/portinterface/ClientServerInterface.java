/*
 * Stand-in for Artop's AUTOSAR 2.1 metaclass ClientServerInterface: the members the plug-in uses.
 * Its EClass (features, containment, opposites) is in autosar21.ecore.
 */
package autosar21.swcomponent.portinterface;

import org.eclipse.emf.common.util.EList;

public interface ClientServerInterface extends PortInterface {

	EList<OperationPrototype> getOperations();
}
