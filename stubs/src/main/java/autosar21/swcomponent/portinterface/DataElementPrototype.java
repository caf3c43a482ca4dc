/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type DataElementPrototype: the metaclass DataElementPrototype.
 */
package autosar21.swcomponent.portinterface;

import autosar21.genericstructure.infrastructure.identifiable.Identifiable;
import autosar21.swcomponent.datatype.datatypes.Datatype;

public interface DataElementPrototype extends Identifiable {

	Datatype getType();

	Boolean getIsQueued();
}
