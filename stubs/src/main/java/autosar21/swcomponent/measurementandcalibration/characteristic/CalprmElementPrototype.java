/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type CalprmElementPrototype: the metaclass CalprmElementPrototype.
 */
package autosar21.swcomponent.measurementandcalibration.characteristic;

import autosar21.genericstructure.infrastructure.identifiable.Identifiable;
import autosar21.swcomponent.datatype.datatypes.Datatype;

public interface CalprmElementPrototype extends Identifiable {

	Datatype getType();
}
