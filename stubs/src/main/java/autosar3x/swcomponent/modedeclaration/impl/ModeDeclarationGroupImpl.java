/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the implementation class of
 * ModeDeclarationGroup (EMF object of the EClass ModeDeclarationGroup).
 */
package autosar3x.swcomponent.modedeclaration.impl;

import autosar3x.swcomponent.modedeclaration.ModeDeclarationGroup;

import org.eclipse.emf.ecore.EClass;

import stubs.emf.ModelObject;

public class ModeDeclarationGroupImpl extends ModelObject implements ModeDeclarationGroup {

	public ModeDeclarationGroupImpl(EClass eClass) {
		super(eClass);
	}
}
