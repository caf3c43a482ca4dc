/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type OperationPrototype: the metaclass OperationPrototype.
 */
package autosar21.swcomponent.portinterface;

import autosar21.genericstructure.infrastructure.identifiable.Identifiable;
import autosar21.swcomponent.vfberrors.ApplicationError;
import org.eclipse.emf.common.util.EList;

public interface OperationPrototype extends Identifiable {

	EList<ArgumentPrototype> getArguments();

	EList<ApplicationError> getPossibleErrors();
}
