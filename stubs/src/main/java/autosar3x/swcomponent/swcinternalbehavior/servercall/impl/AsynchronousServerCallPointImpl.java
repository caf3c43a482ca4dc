/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the implementation class of
 * AsynchronousServerCallPoint (EMF object of the EClass AsynchronousServerCallPoint).
 */
package autosar3x.swcomponent.swcinternalbehavior.servercall.impl;

import autosar3x.swcomponent.swcinternalbehavior.servercall.AsynchronousServerCallPoint;

import org.eclipse.emf.ecore.EClass;

import stubs.emf.ModelObject;

public class AsynchronousServerCallPointImpl extends ModelObject implements AsynchronousServerCallPoint {

	public AsynchronousServerCallPointImpl(EClass eClass) {
		super(eClass);
	}
}
