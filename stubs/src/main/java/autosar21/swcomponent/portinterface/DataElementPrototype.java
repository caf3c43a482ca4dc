/*
 * Stand-in for Artop's AUTOSAR 2.1 metaclass DataElementPrototype: the members the plug-in uses.
 * Its EClass (features, containment, opposites) is in autosar21.ecore.
 */
package autosar21.swcomponent.portinterface;

import autosar21.genericstructure.infrastructure.identifiable.Identifiable;
import autosar21.swcomponent.datatype.datatypes.Datatype;

public interface DataElementPrototype extends Identifiable {

	Datatype getType();

	Boolean getIsQueued();
}
