/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the model type ClientServerInterface;
 * its accessors read and write the EMF feature of the same name.
 */
package autosar3x.swcomponent.portinterface;

import autosar3x.util.Features;

import org.eclipse.emf.common.util.EList;

public interface ClientServerInterface extends PortInterface {
	default EList<OperationPrototype> getOperations() {
		return Features.list(this, "operations");
	}

	default EList<ApplicationError> getPossibleErrors() {
		return Features.list(this, "possibleErrors");
	}
}
