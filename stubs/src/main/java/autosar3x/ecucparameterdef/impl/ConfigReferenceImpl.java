/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the implementation class of
 * ConfigReference (EMF object of the EClass ConfigReference).
 */
package autosar3x.ecucparameterdef.impl;

import autosar3x.ecucparameterdef.ConfigReference;

import org.eclipse.emf.ecore.EClass;

import stubs.emf.ModelObject;

public class ConfigReferenceImpl extends ModelObject implements ConfigReference {

	/**
	 * In EMF-generated Impl classes the constructor is protected and takes no EClass.
	 */
	public ConfigReferenceImpl(EClass eClass) {
		super(eClass);
	}
}
