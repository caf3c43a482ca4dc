/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type ArgumentPrototype: the metaclass ArgumentPrototype.
 */
package autosar21.swcomponent.portinterface;

import autosar21.genericstructure.infrastructure.identifiable.Identifiable;
import autosar21.swcomponent.datatype.datatypes.Datatype;

public interface ArgumentPrototype extends Identifiable {

	Datatype getType();

	DirectionKind getDirection();
}
