/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type RecordElement: the metaclass RecordElement.
 */
package autosar21.swcomponent.datatype.datatypes;

import autosar21.genericstructure.infrastructure.identifiable.Identifiable;

public interface RecordElement extends Identifiable {

	Datatype getType();
}
