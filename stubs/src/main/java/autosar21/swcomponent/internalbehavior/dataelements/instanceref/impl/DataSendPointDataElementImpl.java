/*
 * Stand-in for Artop's AUTOSAR 2.1 metamodel: the implementation of DataSendPointDataElement.
 * Getters and setters delegate to the features of its EClass in autosar21.ecore.
 */
package autosar21.swcomponent.internalbehavior.dataelements.instanceref.impl;

import autosar21.swcomponent.components.PPortPrototype;
import autosar21.swcomponent.internalbehavior.dataelements.instanceref.DataSendPointDataElement;
import autosar21.swcomponent.portinterface.DataElementPrototype;
import autosar21.util.Autosar21Factory;

import stubs.emf.ModelObject;

public class DataSendPointDataElementImpl extends ModelObject implements DataSendPointDataElement {

	public DataSendPointDataElementImpl() {
		super(Autosar21Factory.eClass("DataSendPointDataElement"));
	}

	@Override
	public PPortPrototype getPPortPrototype() {
		return (PPortPrototype) get("pPortPrototype");
	}

	@Override
	public DataElementPrototype getDataElementPrototype() {
		return (DataElementPrototype) get("dataElementPrototype");
	}
}
