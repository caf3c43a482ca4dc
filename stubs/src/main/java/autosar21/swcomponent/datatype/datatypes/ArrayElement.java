/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type ArrayElement: the metaclass ArrayElement.
 */
package autosar21.swcomponent.datatype.datatypes;

import autosar21.genericstructure.infrastructure.identifiable.Identifiable;

public interface ArrayElement extends Identifiable {

	Datatype getType();

	Integer getMaxNumberOfElements();
}
