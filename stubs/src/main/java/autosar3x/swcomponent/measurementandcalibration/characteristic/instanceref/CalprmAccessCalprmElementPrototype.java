/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the model type
 * CalprmAccessCalprmElementPrototype; its accessors read and write the EMF feature of the same
 * name.
 */
package autosar3x.swcomponent.measurementandcalibration.characteristic.instanceref;

import autosar3x.genericstructure.infrastructure.ARObject;
import autosar3x.swcomponent.components.PortPrototype;
import autosar3x.swcomponent.measurementandcalibration.characteristic.CalprmAccess;
import autosar3x.swcomponent.measurementandcalibration.characteristic.CalprmElementPrototype;
import autosar3x.util.Features;

public interface CalprmAccessCalprmElementPrototype extends ARObject {
	default CalprmAccess getCalprmAccess() {
		return (CalprmAccess) Features.get(this, "calprmAccess");
	}

	default PortPrototype getPortPrototype() {
		return (PortPrototype) Features.get(this, "portPrototype");
	}

	default CalprmElementPrototype getCalprmElementPrototype() {
		return (CalprmElementPrototype) Features.get(this, "calprmElementPrototype");
	}
}
