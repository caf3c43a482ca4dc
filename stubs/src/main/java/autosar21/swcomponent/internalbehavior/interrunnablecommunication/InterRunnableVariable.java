/*
 * Stand-in for Artop's AUTOSAR 2.1 metaclass InterRunnableVariable: the members the plug-in uses.
 * Its EClass (features, containment, opposites) is in autosar21.ecore.
 */
package autosar21.swcomponent.internalbehavior.interrunnablecommunication;

import autosar21.genericstructure.infrastructure.identifiable.Identifiable;
import autosar21.swcomponent.datatype.datatypes.Datatype;

public interface InterRunnableVariable extends Identifiable {

	Datatype getType();

	CommunicationApproachType getCommunicationApproach();
}
