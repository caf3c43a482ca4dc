/*
 * Stand-in for Artop's AUTOSAR 2.1 metamodel: the implementation of TimingEvent. Getters and
 * setters delegate to the features of its EClass in autosar21.ecore.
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
