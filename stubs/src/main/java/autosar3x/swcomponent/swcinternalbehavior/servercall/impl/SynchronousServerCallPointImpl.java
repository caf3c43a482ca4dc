/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the implementation class of
 * SynchronousServerCallPoint (EMF object of the EClass SynchronousServerCallPoint).
 */
package autosar3x.swcomponent.swcinternalbehavior.servercall.impl;

import autosar3x.swcomponent.swcinternalbehavior.servercall.SynchronousServerCallPoint;

import org.eclipse.emf.ecore.EClass;

import stubs.emf.ModelObject;

public class SynchronousServerCallPointImpl extends ModelObject implements SynchronousServerCallPoint {

	public SynchronousServerCallPointImpl(EClass eClass) {
		super(eClass);
	}
}
