/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the implementation class of
 * ModeDeclarationGroupPrototype (EMF object of the EClass ModeDeclarationGroupPrototype).
 */
package autosar3x.swcomponent.portinterface.impl;

import autosar3x.swcomponent.portinterface.ModeDeclarationGroupPrototype;

import org.eclipse.emf.ecore.EClass;

import stubs.emf.ModelObject;

public class ModeDeclarationGroupPrototypeImpl extends ModelObject implements ModeDeclarationGroupPrototype {

	public ModeDeclarationGroupPrototypeImpl(EClass eClass) {
		super(eClass);
	}
}
