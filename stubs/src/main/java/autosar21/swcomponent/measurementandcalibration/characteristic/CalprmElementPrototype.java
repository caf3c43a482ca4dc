/*
 * Stand-in for Artop's AUTOSAR 2.1 metaclass CalprmElementPrototype: the members the plug-in uses.
 * Its EClass (features, containment, opposites) is in autosar21.ecore.
 */
package autosar21.swcomponent.measurementandcalibration.characteristic;

import autosar21.genericstructure.infrastructure.identifiable.Identifiable;
import autosar21.swcomponent.datatype.datatypes.Datatype;

public interface CalprmElementPrototype extends Identifiable {

	Datatype getType();
}
