/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) implementation ReceiverComSpecDataElementImpl: the objects of ReceiverComSpecDataElement.
 */
package autosar21.swcomponent.communication.instanceref.impl;

import autosar21.swcomponent.communication.instanceref.ReceiverComSpecDataElement;
import autosar21.swcomponent.portinterface.DataElementPrototype;
import autosar21.util.Autosar21Factory;
import stubs.emf.ModelObject;

public class ReceiverComSpecDataElementImpl extends ModelObject implements ReceiverComSpecDataElement {

	public ReceiverComSpecDataElementImpl() {
		super(Autosar21Factory.eClass("ReceiverComSpecDataElement"));
	}

	@Override
	public DataElementPrototype getDataElementPrototype() {
		return (DataElementPrototype) get("dataElementPrototype");
	}
}
