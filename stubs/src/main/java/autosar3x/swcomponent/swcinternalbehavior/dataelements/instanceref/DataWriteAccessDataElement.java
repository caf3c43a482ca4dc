/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the model type
 * DataWriteAccessDataElement; its accessors read and write the EMF feature of the same name.
 */
package autosar3x.swcomponent.swcinternalbehavior.dataelements.instanceref;

import autosar3x.genericstructure.infrastructure.ARObject;
import autosar3x.swcomponent.components.PPortPrototype;
import autosar3x.swcomponent.portinterface.DataElementPrototype;
import autosar3x.util.Features;

public interface DataWriteAccessDataElement extends ARObject {
	default PPortPrototype getPPortPrototype() {
		return (PPortPrototype) Features.get(this, "pPortPrototype");
	}

	default DataElementPrototype getDataElementPrototype() {
		return (DataElementPrototype) Features.get(this, "dataElementPrototype");
	}
}
