/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the implementation class of Container
 * (EMF object of the EClass Container).
 */
package autosar3x.ecucdescription.impl;

import autosar3x.ecucdescription.Container;

import org.eclipse.emf.ecore.EClass;

import stubs.emf.ModelObject;

public class ContainerImpl extends ModelObject implements Container {

	/**
	 * In EMF-generated Impl classes the constructor is protected and takes no EClass.
	 */
	public ContainerImpl(EClass eClass) {
		super(eClass);
	}
}
