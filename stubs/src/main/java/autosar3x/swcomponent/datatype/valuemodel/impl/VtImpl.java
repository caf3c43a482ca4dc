/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the implementation class of Vt (EMF
 * object of the EClass Vt).
 */
package autosar3x.swcomponent.datatype.valuemodel.impl;

import autosar3x.swcomponent.datatype.valuemodel.Vt;

import org.eclipse.emf.ecore.EClass;

import stubs.emf.ModelObject;

public class VtImpl extends ModelObject implements Vt {

	public VtImpl(EClass eClass) {
		super(eClass);
	}
}
