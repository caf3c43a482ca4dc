/*
 * Stand-in for Artop's AUTOSAR 2.1 metamodel: the implementation of OperationPrototype. Getters
 * and setters delegate to the features of its EClass in autosar21.ecore.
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
