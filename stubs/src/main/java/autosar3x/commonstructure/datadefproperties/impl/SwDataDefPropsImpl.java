/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the implementation class of
 * SwDataDefProps (EMF object of the EClass SwDataDefProps).
 */
package autosar3x.commonstructure.datadefproperties.impl;

import autosar3x.commonstructure.datadefproperties.SwDataDefProps;

import org.eclipse.emf.ecore.EClass;

import stubs.emf.ModelObject;

public class SwDataDefPropsImpl extends ModelObject implements SwDataDefProps {

	/**
	 * Takes its EClass as an argument in this stub, unlike an EMF-generated Impl, whose protected
	 * no-argument constructor uses eStaticClass().
	 */
	public SwDataDefPropsImpl(EClass eClass) {
		super(eClass);
	}
}
