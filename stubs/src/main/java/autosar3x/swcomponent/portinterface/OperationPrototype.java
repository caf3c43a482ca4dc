/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the model type OperationPrototype; its
 * accessors read and write the EMF feature of the same name.
 */
package autosar3x.swcomponent.portinterface;

import autosar3x.genericstructure.infrastructure.identifiable.Identifiable;
import autosar3x.util.Features;

import org.eclipse.emf.common.util.EList;

public interface OperationPrototype extends Identifiable {
	default EList<ArgumentPrototype> getArguments() {
		return Features.list(this, "arguments");
	}

	default EList<ApplicationError> getPossibleErrors() {
		return Features.list(this, "possibleErrors");
	}
}
