/*
 * Stand-in for Artop's AUTOSAR 2.1 metamodel: the implementation of DataReceivedEventData. Getters
 * and setters delegate to the features of its EClass in autosar21.ecore.
 */
package autosar21.swcomponent.internalbehavior.rteevents.instanceref.impl;

import autosar21.swcomponent.components.RPortPrototype;
import autosar21.swcomponent.internalbehavior.rteevents.instanceref.DataReceivedEventData;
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
}
