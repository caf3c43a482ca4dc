/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the implementation class of
 * SystemMapping (EMF object of the EClass SystemMapping).
 */
package autosar3x.system.impl;

import autosar3x.system.SystemMapping;

import org.eclipse.emf.ecore.EClass;

import stubs.emf.ModelObject;

/**
 * Generated EMF Impl constructors take no EClass.
 */
public class SystemMappingImpl extends ModelObject implements SystemMapping {

	public SystemMappingImpl(EClass eClass) {
		super(eClass);
	}
}
