/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type DataReceivedEventData: the metaclass DataReceivedEventData.
 */
package autosar21.swcomponent.internalbehavior.rteevents.instanceref;

import autosar21.genericstructure.infrastructure.ARObject;
import autosar21.swcomponent.components.RPortPrototype;
import autosar21.swcomponent.portinterface.DataElementPrototype;

public interface DataReceivedEventData extends ARObject {

	RPortPrototype getRPortPrototype();

	DataElementPrototype getDataElementPrototype();
}
