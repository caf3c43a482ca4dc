/*
 * Stand-in for Artop's AUTOSAR 2.1 metamodel: the implementation shared by the subtypes of
 * ServerCallPoint. Getters and setters delegate to the features of its EClass in autosar21.ecore.
 */
package autosar21.swcomponent.internalbehavior.servercall.impl;

import autosar21.genericstructure.infrastructure.identifiable.impl.IdentifiableImpl;
import autosar21.swcomponent.internalbehavior.servercall.ServerCallPoint;
import autosar21.swcomponent.internalbehavior.servercall.instanceref.ServerCallPointOperation;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;

public abstract class ServerCallPointImpl extends IdentifiableImpl implements ServerCallPoint {

	protected ServerCallPointImpl(EClass eClass) {
		super(eClass);
	}

	@Override
	public Double getTimeout() {
		return (Double) get("timeout");
	}

	@Override
	public EList<ServerCallPointOperation> getOperations() {
		return list("operations");
	}
}
