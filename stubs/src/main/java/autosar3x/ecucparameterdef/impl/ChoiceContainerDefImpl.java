/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the implementation class of
 * ChoiceContainerDef (EMF object of the EClass ChoiceContainerDef).
 */
package autosar3x.ecucparameterdef.impl;

import autosar3x.ecucparameterdef.ChoiceContainerDef;

import org.eclipse.emf.ecore.EClass;

import stubs.emf.ModelObject;

public class ChoiceContainerDefImpl extends ModelObject implements ChoiceContainerDef {

	/**
	 * In EMF-generated Impl classes the constructor is protected and takes no EClass.
	 */
	public ChoiceContainerDefImpl(EClass eClass) {
		super(eClass);
	}
}
