/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the implementation class of
 * OperationInvokedEventOperation (EMF object of the EClass OperationInvokedEventOperation).
 */
package autosar3x.swcomponent.swcinternalbehavior.rteevents.instanceref.impl;

import autosar3x.swcomponent.swcinternalbehavior.rteevents.instanceref.OperationInvokedEventOperation;

import org.eclipse.emf.ecore.EClass;

import stubs.emf.ModelObject;

public class OperationInvokedEventOperationImpl extends ModelObject implements OperationInvokedEventOperation {

	public OperationInvokedEventOperationImpl(EClass eClass) {
		super(eClass);
	}
}
