/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the model type
 * AsynchronousServerCallReturnsEvent.
 */
package autosar3x.swcomponent.swcinternalbehavior.rteevents;

public interface AsynchronousServerCallReturnsEvent extends RTEEvent {
}
