/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the implementation class of
 * ArgumentPrototype (EMF object of the EClass ArgumentPrototype).
 */
package autosar3x.swcomponent.portinterface.impl;

import autosar3x.swcomponent.portinterface.ArgumentPrototype;

import org.eclipse.emf.ecore.EClass;

import stubs.emf.ModelObject;

public class ArgumentPrototypeImpl extends ModelObject implements ArgumentPrototype {

	public ArgumentPrototypeImpl(EClass eClass) {
		super(eClass);
	}
}
