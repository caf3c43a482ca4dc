/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the implementation class of
 * ConfigParameter (EMF object of the EClass ConfigParameter).
 */
package autosar3x.ecucparameterdef.impl;

import autosar3x.ecucparameterdef.ConfigParameter;

import org.eclipse.emf.ecore.EClass;

import stubs.emf.ModelObject;

public class ConfigParameterImpl extends ModelObject implements ConfigParameter {

	/**
	 * In EMF-generated Impl classes the constructor is protected and takes no EClass.
	 */
	public ConfigParameterImpl(EClass eClass) {
		super(eClass);
	}
}
