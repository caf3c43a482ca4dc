/*
 * Stand-in for Artop's AUTOSAR 2.1 metamodel: the implementation of SwDataDefProps. Getters and
 * setters delegate to the features of its EClass in autosar21.ecore.
 */
package autosar21.swcomponent.measurementandcalibration.datadefproperties.impl;

import autosar21.swcomponent.datatype.computationmethod.CompuMethod;
import autosar21.swcomponent.measurementandcalibration.datadefproperties.SwDataDefProps;
import autosar21.util.Autosar21Factory;

import stubs.emf.ModelObject;

public class SwDataDefPropsImpl extends ModelObject implements SwDataDefProps {

	public SwDataDefPropsImpl() {
		super(Autosar21Factory.eClass("SwDataDefProps"));
	}

	@Override
	public CompuMethod getCompuMethod() {
		return (CompuMethod) get("compuMethod");
	}
}
