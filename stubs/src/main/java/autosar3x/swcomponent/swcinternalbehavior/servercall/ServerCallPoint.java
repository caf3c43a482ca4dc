/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the abstract type ServerCallPoint; its
 * accessors read and write the EMF feature of the same name.
 */
package autosar3x.swcomponent.swcinternalbehavior.servercall;

import autosar3x.genericstructure.infrastructure.identifiable.Identifiable;
import autosar3x.swcomponent.swcinternalbehavior.servercall.instanceref.ServerCallPointOperation;
import autosar3x.util.Features;

import org.eclipse.emf.common.util.EList;

public interface ServerCallPoint extends Identifiable {
	default Double getTimeout() {
		return (Double) Features.get(this, "timeout");
	}

	default EList<ServerCallPointOperation> getOperations() {
		return Features.list(this, "operations");
	}
}
