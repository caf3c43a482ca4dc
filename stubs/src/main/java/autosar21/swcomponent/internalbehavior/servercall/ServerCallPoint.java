/*
 * Stand-in for Artop's AUTOSAR 2.1 abstract metaclass ServerCallPoint: the members the plug-in
 * uses. Its EClass (features, containment, opposites) is in autosar21.ecore.
 */
package autosar21.swcomponent.internalbehavior.servercall;

import autosar21.genericstructure.infrastructure.identifiable.Identifiable;
import autosar21.swcomponent.internalbehavior.servercall.instanceref.ServerCallPointOperation;

import org.eclipse.emf.common.util.EList;

public interface ServerCallPoint extends Identifiable {

	Double getTimeout();

	EList<ServerCallPointOperation> getOperations();
}
