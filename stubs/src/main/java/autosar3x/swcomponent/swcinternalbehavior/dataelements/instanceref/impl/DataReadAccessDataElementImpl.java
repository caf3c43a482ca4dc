/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the implementation class of
 * DataReadAccessDataElement (EMF object of the EClass DataReadAccessDataElement).
 */
package autosar3x.swcomponent.swcinternalbehavior.dataelements.instanceref.impl;

import autosar3x.swcomponent.swcinternalbehavior.dataelements.instanceref.DataReadAccessDataElement;

import org.eclipse.emf.ecore.EClass;

import stubs.emf.ModelObject;

public class DataReadAccessDataElementImpl extends ModelObject implements DataReadAccessDataElement {

	public DataReadAccessDataElementImpl(EClass eClass) {
		super(eClass);
	}
}
