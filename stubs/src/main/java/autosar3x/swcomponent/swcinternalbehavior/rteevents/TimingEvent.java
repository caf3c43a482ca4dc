/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the model type TimingEvent; its
 * accessors read and write the EMF feature of the same name.
 */
package autosar3x.swcomponent.swcinternalbehavior.rteevents;

import autosar3x.util.Features;

public interface TimingEvent extends RTEEvent {
	default Double getPeriod() {
		return (Double) Features.get(this, "period");
	}
}
