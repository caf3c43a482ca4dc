/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the model type
 * DataReadAccessDataElement; its accessors read and write the EMF feature of the same name.
 */
package autosar3x.swcomponent.swcinternalbehavior.dataelements.instanceref;

import autosar3x.genericstructure.infrastructure.ARObject;
import autosar3x.swcomponent.components.RPortPrototype;
import autosar3x.swcomponent.portinterface.DataElementPrototype;
import autosar3x.util.Features;

public interface DataReadAccessDataElement extends ARObject {
	default RPortPrototype getRPortPrototype() {
		return (RPortPrototype) Features.get(this, "rPortPrototype");
	}

	default DataElementPrototype getDataElementPrototype() {
		return (DataElementPrototype) Features.get(this, "dataElementPrototype");
	}
}
