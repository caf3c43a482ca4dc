/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the implementation class of ModuleDef
 * (EMF object of the EClass ModuleDef).
 */
package autosar3x.ecucparameterdef.impl;

import autosar3x.ecucparameterdef.ModuleDef;

import org.eclipse.emf.ecore.EClass;

import stubs.emf.ModelObject;

public class ModuleDefImpl extends ModelObject implements ModuleDef {

	/**
	 * In EMF-generated Impl classes the constructor is protected and takes no EClass.
	 */
	public ModuleDefImpl(EClass eClass) {
		super(eClass);
	}
}
