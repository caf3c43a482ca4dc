/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the implementation class of
 * ModeDeclaration (EMF object of the EClass ModeDeclaration).
 */
package autosar3x.swcomponent.modedeclaration.impl;

import autosar3x.swcomponent.modedeclaration.ModeDeclaration;

import org.eclipse.emf.ecore.EClass;

import stubs.emf.ModelObject;

public class ModeDeclarationImpl extends ModelObject implements ModeDeclaration {

	public ModeDeclarationImpl(EClass eClass) {
		super(eClass);
	}
}
