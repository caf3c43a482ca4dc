/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the model type CalprmAccess; its
 * accessors read and write the EMF feature of the same name.
 */
package autosar3x.swcomponent.measurementandcalibration.characteristic;

import autosar3x.genericstructure.infrastructure.identifiable.Identifiable;
import autosar3x.swcomponent.measurementandcalibration.characteristic.instanceref.CalprmAccessCalprmElementPrototype;
import autosar3x.util.Features;

public interface CalprmAccess extends Identifiable {
	default CalprmAccessCalprmElementPrototype getCalprmAccess() {
		return (CalprmAccessCalprmElementPrototype) Features.get(this, "calprmAccess");
	}
}
