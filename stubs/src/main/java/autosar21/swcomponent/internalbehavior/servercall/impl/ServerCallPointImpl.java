/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) implementation ServerCallPointImpl: the base of the objects of ServerCallPoint.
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
