/*
 * Stand-in for Artop's AUTOSAR 2.1 metamodel: the implementation of DataReadAccessDataElement.
 * Getters and setters delegate to the features of its EClass in autosar21.ecore.
 */
package autosar21.swcomponent.internalbehavior.dataelements.instanceref.impl;

import autosar21.swcomponent.components.RPortPrototype;
import autosar21.swcomponent.internalbehavior.dataelements.instanceref.DataReadAccessDataElement;
import autosar21.swcomponent.portinterface.DataElementPrototype;
import autosar21.util.Autosar21Factory;

import stubs.emf.ModelObject;

public class DataReadAccessDataElementImpl extends ModelObject implements DataReadAccessDataElement {

	public DataReadAccessDataElementImpl() {
		super(Autosar21Factory.eClass("DataReadAccessDataElement"));
	}

	@Override
	public RPortPrototype getRPortPrototype() {
		return (RPortPrototype) get("rPortPrototype");
	}

	@Override
	public DataElementPrototype getDataElementPrototype() {
		return (DataElementPrototype) get("dataElementPrototype");
	}
}
