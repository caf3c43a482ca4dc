/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the implementation class of
 * DataElementPrototype (EMF object of the EClass DataElementPrototype).
 */
package autosar3x.swcomponent.portinterface.impl;

import autosar3x.swcomponent.portinterface.DataElementPrototype;

import org.eclipse.emf.ecore.EClass;

import stubs.emf.ModelObject;

public class DataElementPrototypeImpl extends ModelObject implements DataElementPrototype {

	public DataElementPrototypeImpl(EClass eClass) {
		super(eClass);
	}
}
