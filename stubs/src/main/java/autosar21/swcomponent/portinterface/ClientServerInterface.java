/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type ClientServerInterface: the metaclass ClientServerInterface.
 */
package autosar21.swcomponent.portinterface;

import org.eclipse.emf.common.util.EList;

public interface ClientServerInterface extends PortInterface {

	EList<OperationPrototype> getOperations();
}
