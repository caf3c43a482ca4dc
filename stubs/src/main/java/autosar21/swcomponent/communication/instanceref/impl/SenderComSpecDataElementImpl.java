/*
 * Stand-in for Artop's AUTOSAR 2.1 metamodel: the implementation of SenderComSpecDataElement.
 * Getters and setters delegate to the features of its EClass in autosar21.ecore.
 */
package autosar21.swcomponent.communication.instanceref.impl;

import autosar21.swcomponent.communication.instanceref.SenderComSpecDataElement;
import autosar21.swcomponent.portinterface.DataElementPrototype;
import autosar21.util.Autosar21Factory;

import stubs.emf.ModelObject;

public class SenderComSpecDataElementImpl extends ModelObject implements SenderComSpecDataElement {

	public SenderComSpecDataElementImpl() {
		super(Autosar21Factory.eClass("SenderComSpecDataElement"));
	}

	@Override
	public DataElementPrototype getDataElementPrototype() {
		return (DataElementPrototype) get("dataElementPrototype");
	}
}
