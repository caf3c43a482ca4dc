/*
 * Stand-in for Artop's AUTOSAR 2.1 metaclass DataReceivedEvent: the members the plug-in uses. Its
 * EClass (features, containment, opposites) is in autosar21.ecore.
 */
package autosar21.swcomponent.internalbehavior.rteevents;

import autosar21.swcomponent.internalbehavior.rteevents.instanceref.DataReceivedEventData;

public interface DataReceivedEvent extends RTEEvent {

	DataReceivedEventData getData();
}
