/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type AsynchronousServerCallReturnsEvent: the metaclass AsynchronousServerCallReturnsEvent.
 */
package autosar21.swcomponent.internalbehavior.rteevents;

public interface AsynchronousServerCallReturnsEvent extends RTEEvent {
}
