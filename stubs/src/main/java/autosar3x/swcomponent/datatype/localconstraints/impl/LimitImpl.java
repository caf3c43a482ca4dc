/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the implementation class of Limit (EMF
 * object of the EClass Limit).
 */
package autosar3x.swcomponent.datatype.localconstraints.impl;

import autosar3x.swcomponent.datatype.localconstraints.Limit;

import org.eclipse.emf.ecore.EClass;

import stubs.emf.ModelObject;

public class LimitImpl extends ModelObject implements Limit {

	public LimitImpl(EClass eClass) {
		super(eClass);
	}
}
