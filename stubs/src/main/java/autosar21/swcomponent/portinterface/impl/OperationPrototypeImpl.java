/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) implementation OperationPrototypeImpl: the objects of OperationPrototype.
 */
package autosar21.swcomponent.portinterface.impl;

import autosar21.genericstructure.infrastructure.identifiable.impl.IdentifiableImpl;
import autosar21.swcomponent.portinterface.ArgumentPrototype;
import autosar21.swcomponent.portinterface.OperationPrototype;
import autosar21.swcomponent.vfberrors.ApplicationError;
import autosar21.util.Autosar21Factory;
import org.eclipse.emf.common.util.EList;

public class OperationPrototypeImpl extends IdentifiableImpl implements OperationPrototype {

	public OperationPrototypeImpl() {
		super(Autosar21Factory.eClass("OperationPrototype"));
	}

	@Override
	public EList<ArgumentPrototype> getArguments() {
		return list("arguments");
	}

	@Override
	public EList<ApplicationError> getPossibleErrors() {
		return list("possibleErrors");
	}
}
