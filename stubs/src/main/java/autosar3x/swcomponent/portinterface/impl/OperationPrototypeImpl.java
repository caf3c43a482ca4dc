/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the implementation class of
 * OperationPrototype (EMF object of the EClass OperationPrototype).
 */
package autosar3x.swcomponent.portinterface.impl;

import autosar3x.swcomponent.portinterface.OperationPrototype;

import org.eclipse.emf.ecore.EClass;

import stubs.emf.ModelObject;

public class OperationPrototypeImpl extends ModelObject implements OperationPrototype {

	public OperationPrototypeImpl(EClass eClass) {
		super(eClass);
	}
}
