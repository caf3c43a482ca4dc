/*
 * Stand-in for Artop's AUTOSAR 2.1 metaclass CalprmAccessCalprmElementPrototype: the members the
 * plug-in uses. Its EClass (features, containment, opposites) is in autosar21.ecore.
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
