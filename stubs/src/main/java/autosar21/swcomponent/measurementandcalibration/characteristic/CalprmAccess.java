/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type CalprmAccess: the metaclass CalprmAccess.
 */
package autosar21.swcomponent.measurementandcalibration.characteristic;

import autosar21.genericstructure.infrastructure.identifiable.Identifiable;
import autosar21.swcomponent.measurementandcalibration.characteristic.instanceref.CalprmAccessCalprmElementPrototype;

public interface CalprmAccess extends Identifiable {

	CalprmAccessCalprmElementPrototype getCalprmAccess();
}
