/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the model type DataSendCompletedEvent.
 */
package autosar3x.swcomponent.swcinternalbehavior.rteevents;

public interface DataSendCompletedEvent extends RTEEvent {
}
