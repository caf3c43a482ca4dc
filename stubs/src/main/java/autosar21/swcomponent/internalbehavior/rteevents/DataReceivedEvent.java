/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type DataReceivedEvent: the metaclass DataReceivedEvent.
 */
package autosar21.swcomponent.internalbehavior.rteevents;

import autosar21.swcomponent.internalbehavior.rteevents.instanceref.DataReceivedEventData;

public interface DataReceivedEvent extends RTEEvent {

	DataReceivedEventData getData();
}
