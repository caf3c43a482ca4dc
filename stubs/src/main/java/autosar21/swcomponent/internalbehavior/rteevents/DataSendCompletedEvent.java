/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type DataSendCompletedEvent: the metaclass DataSendCompletedEvent.
 */
package autosar21.swcomponent.internalbehavior.rteevents;

public interface DataSendCompletedEvent extends RTEEvent {
}
