/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the implementation class of
 * ServerCallPointOperation (EMF object of the EClass ServerCallPointOperation).
 */
package autosar3x.swcomponent.swcinternalbehavior.servercall.instanceref.impl;

import autosar3x.swcomponent.swcinternalbehavior.servercall.instanceref.ServerCallPointOperation;

import org.eclipse.emf.ecore.EClass;

import stubs.emf.ModelObject;

public class ServerCallPointOperationImpl extends ModelObject implements ServerCallPointOperation {

	public ServerCallPointOperationImpl(EClass eClass) {
		super(eClass);
	}
}
