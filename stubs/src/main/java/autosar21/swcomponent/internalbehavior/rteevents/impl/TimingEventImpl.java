/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) implementation TimingEventImpl: the objects of TimingEvent.
 */
package autosar21.swcomponent.internalbehavior.rteevents.impl;

import autosar21.swcomponent.internalbehavior.rteevents.TimingEvent;
import autosar21.swcomponent.internalbehavior.rteevents.impl.RTEEventImpl;
import autosar21.util.Autosar21Factory;

public class TimingEventImpl extends RTEEventImpl implements TimingEvent {

	public TimingEventImpl() {
		super(Autosar21Factory.eClass("TimingEvent"));
	}

	@Override
	public Double getPeriod() {
		return (Double) get("period");
	}
}
