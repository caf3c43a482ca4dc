/*
 * Stand-in for Artop's AUTOSAR 2.1 metaclass ArrayElement: the members the plug-in uses. Its
 * EClass (features, containment, opposites) is in autosar21.ecore.
 */
package autosar21.swcomponent.datatype.datatypes;

import autosar21.genericstructure.infrastructure.identifiable.Identifiable;

public interface ArrayElement extends Identifiable {

	Datatype getType();

	Integer getMaxNumberOfElements();
}
