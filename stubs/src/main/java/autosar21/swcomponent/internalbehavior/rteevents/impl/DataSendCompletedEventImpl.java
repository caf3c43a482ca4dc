/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) implementation DataSendCompletedEventImpl: the objects of DataSendCompletedEvent.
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
