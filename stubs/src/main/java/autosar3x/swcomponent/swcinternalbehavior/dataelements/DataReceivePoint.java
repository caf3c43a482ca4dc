/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the model type DataReceivePoint; its
 * accessors read and write the EMF feature of the same name.
 */
package autosar3x.swcomponent.swcinternalbehavior.dataelements;

import autosar3x.genericstructure.infrastructure.identifiable.Identifiable;
import autosar3x.swcomponent.swcinternalbehavior.dataelements.instanceref.DataReceivePointDataElement;
import autosar3x.util.Features;

public interface DataReceivePoint extends Identifiable {
	default DataReceivePointDataElement getDataElement() {
		return (DataReceivePointDataElement) Features.get(this, "dataElement");
	}
}
