/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the model type DataElementPrototype;
 * its accessors read and write the EMF feature of the same name.
 */
package autosar3x.swcomponent.portinterface;

import autosar3x.genericstructure.infrastructure.identifiable.Identifiable;
import autosar3x.swcomponent.datatype.datatypes.Datatype;
import autosar3x.util.Features;

public interface DataElementPrototype extends Identifiable {
	default Datatype getType() {
		return (Datatype) Features.get(this, "type");
	}

	default Boolean getIsQueued() {
		return (Boolean) Features.get(this, "isQueued");
	}
}
