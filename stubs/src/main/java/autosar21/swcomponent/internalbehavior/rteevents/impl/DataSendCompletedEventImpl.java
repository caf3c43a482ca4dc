/*
 * Stand-in for Artop's AUTOSAR 2.1 metamodel: the implementation of DataSendCompletedEvent.
 * Getters and setters delegate to the features of its EClass in autosar21.ecore.
 */
package autosar21.swcomponent.internalbehavior.rteevents.impl;

import autosar21.swcomponent.internalbehavior.rteevents.DataSendCompletedEvent;
import autosar21.swcomponent.internalbehavior.rteevents.impl.RTEEventImpl;
import autosar21.util.Autosar21Factory;

public class DataSendCompletedEventImpl extends RTEEventImpl implements DataSendCompletedEvent {

	public DataSendCompletedEventImpl() {
		super(Autosar21Factory.eClass("DataSendCompletedEvent"));
	}
}
