/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the implementation class of
 * PortAPIOption (EMF object of the EClass PortAPIOption).
 */
package autosar3x.swcomponent.swcinternalbehavior.portapioptions.impl;

import autosar3x.swcomponent.swcinternalbehavior.portapioptions.PortAPIOption;

import org.eclipse.emf.ecore.EClass;

import stubs.emf.ModelObject;

public class PortAPIOptionImpl extends ModelObject implements PortAPIOption {

	public PortAPIOptionImpl(EClass eClass) {
		super(eClass);
	}
}
