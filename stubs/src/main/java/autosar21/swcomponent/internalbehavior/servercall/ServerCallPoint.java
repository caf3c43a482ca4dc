/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type ServerCallPoint: the abstract metaclass ServerCallPoint.
 */
package autosar21.swcomponent.internalbehavior.servercall;

import autosar21.genericstructure.infrastructure.identifiable.Identifiable;
import autosar21.swcomponent.internalbehavior.servercall.instanceref.ServerCallPointOperation;
import org.eclipse.emf.common.util.EList;

public interface ServerCallPoint extends Identifiable {

	Double getTimeout();

	EList<ServerCallPointOperation> getOperations();
}
