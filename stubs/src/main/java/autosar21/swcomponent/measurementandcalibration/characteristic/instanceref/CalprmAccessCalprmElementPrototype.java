/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type CalprmAccessCalprmElementPrototype: the metaclass CalprmAccessCalprmElementPrototype.
 */
package autosar21.swcomponent.measurementandcalibration.characteristic.instanceref;

import autosar21.genericstructure.infrastructure.ARObject;
import autosar21.swcomponent.components.PortPrototype;
import autosar21.swcomponent.measurementandcalibration.characteristic.CalprmAccess;
import autosar21.swcomponent.measurementandcalibration.characteristic.CalprmElementPrototype;

public interface CalprmAccessCalprmElementPrototype extends ARObject {

	PortPrototype getPortPrototype();

	CalprmElementPrototype getCalprmElementPrototype();

	CalprmAccess getCalprmAccess();
}
