/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) implementation DataReceivedEventDataImpl: the objects of DataReceivedEventData.
 */
package autosar21.swcomponent.internalbehavior.rteevents.instanceref.impl;

import autosar21.swcomponent.components.RPortPrototype;
import autosar21.swcomponent.internalbehavior.rteevents.instanceref.DataReceivedEventData;
import autosar21.swcomponent.portinterface.DataElementPrototype;
import autosar21.util.Autosar21Factory;
import stubs.emf.ModelObject;

public class DataReceivedEventDataImpl extends ModelObject implements DataReceivedEventData {

	public DataReceivedEventDataImpl() {
		super(Autosar21Factory.eClass("DataReceivedEventData"));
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
