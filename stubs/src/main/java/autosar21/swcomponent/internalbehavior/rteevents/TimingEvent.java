/*
 * Stand-in for Artop's AUTOSAR 2.1 metaclass TimingEvent: the members the plug-in uses. Its EClass
 * (features, containment, opposites) is in autosar21.ecore.
 */
package autosar21.swcomponent.internalbehavior.rteevents;

public interface TimingEvent extends RTEEvent {

	Double getPeriod();
}
