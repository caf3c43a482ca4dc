/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the model type DataReceivedEventData;
 * its accessors read and write the EMF feature of the same name.
 */
package autosar3x.swcomponent.swcinternalbehavior.rteevents.instanceref;

import autosar3x.genericstructure.infrastructure.ARObject;
import autosar3x.swcomponent.components.RPortPrototype;
import autosar3x.swcomponent.portinterface.DataElementPrototype;
import autosar3x.util.Features;

public interface DataReceivedEventData extends ARObject {
	default RPortPrototype getRPortPrototype() {
		return (RPortPrototype) Features.get(this, "rPortPrototype");
	}

	default DataElementPrototype getDataElementPrototype() {
		return (DataElementPrototype) Features.get(this, "dataElementPrototype");
	}
}
