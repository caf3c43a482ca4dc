/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type TimingEvent: the metaclass TimingEvent.
 */
package autosar21.swcomponent.internalbehavior.rteevents;

public interface TimingEvent extends RTEEvent {

	Double getPeriod();
}
