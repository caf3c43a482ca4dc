/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the implementation class of
 * ParamConfContainerDef (EMF object of the EClass ParamConfContainerDef).
 */
package autosar3x.ecucparameterdef.impl;

import autosar3x.ecucparameterdef.ParamConfContainerDef;

import org.eclipse.emf.ecore.EClass;

import stubs.emf.ModelObject;

public class ParamConfContainerDefImpl extends ModelObject implements ParamConfContainerDef {

	/**
	 * In EMF-generated Impl classes the constructor is protected and takes no EClass.
	 */
	public ParamConfContainerDefImpl(EClass eClass) {
		super(eClass);
	}
}
