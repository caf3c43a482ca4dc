/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the model type RecordElement; its
 * accessors read and write the EMF feature of the same name.
 */
package autosar3x.swcomponent.datatype.datatypes;

import autosar3x.genericstructure.infrastructure.identifiable.Identifiable;
import autosar3x.util.Features;

public interface RecordElement extends Identifiable {
	default Datatype getType() {
		return (Datatype) Features.get(this, "type");
	}
}
