/*
 * Stand-in for Artop's AUTOSAR 2.1 metamodel: the implementation of DataReceivedEvent. Getters and
 * setters delegate to the features of its EClass in autosar21.ecore.
 */
package autosar21.swcomponent.internalbehavior.rteevents.impl;

import autosar21.swcomponent.internalbehavior.rteevents.DataReceivedEvent;
import autosar21.swcomponent.internalbehavior.rteevents.impl.RTEEventImpl;
import autosar21.swcomponent.internalbehavior.rteevents.instanceref.DataReceivedEventData;
import autosar21.util.Autosar21Factory;

public class DataReceivedEventImpl extends RTEEventImpl implements DataReceivedEvent {

	public DataReceivedEventImpl() {
		super(Autosar21Factory.eClass("DataReceivedEvent"));
	}

	@Override
	public DataReceivedEventData getData() {
		return (DataReceivedEventData) get("data");
	}
}
