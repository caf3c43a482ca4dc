/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type InterRunnableVariable: the metaclass InterRunnableVariable.
 */
package autosar21.swcomponent.internalbehavior.interrunnablecommunication;

import autosar21.genericstructure.infrastructure.identifiable.Identifiable;
import autosar21.swcomponent.datatype.datatypes.Datatype;

public interface InterRunnableVariable extends Identifiable {

	Datatype getType();

	CommunicationApproachType getCommunicationApproach();
}
