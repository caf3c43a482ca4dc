/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the model type DataReceivedEvent; its
 * accessors read and write the EMF feature of the same name.
 */
package autosar3x.swcomponent.swcinternalbehavior.rteevents;

import autosar3x.swcomponent.swcinternalbehavior.rteevents.instanceref.DataReceivedEventData;
import autosar3x.util.Features;

public interface DataReceivedEvent extends RTEEvent {
	default DataReceivedEventData getData() {
		return (DataReceivedEventData) Features.get(this, "data");
	}
}
