/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the implementation class of
 * RunnableEntity (EMF object of the EClass RunnableEntity).
 */
package autosar3x.swcomponent.swcinternalbehavior.impl;

import autosar3x.swcomponent.swcinternalbehavior.RunnableEntity;

import org.eclipse.emf.ecore.EClass;

import stubs.emf.ModelObject;

public class RunnableEntityImpl extends ModelObject implements RunnableEntity {

	public RunnableEntityImpl(EClass eClass) {
		super(eClass);
	}
}
