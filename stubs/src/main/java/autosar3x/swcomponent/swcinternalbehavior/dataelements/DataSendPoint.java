/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the model type DataSendPoint; its
 * accessors read and write the EMF feature of the same name.
 */
package autosar3x.swcomponent.swcinternalbehavior.dataelements;

import autosar3x.genericstructure.infrastructure.identifiable.Identifiable;
import autosar3x.swcomponent.swcinternalbehavior.dataelements.instanceref.DataSendPointDataElement;
import autosar3x.util.Features;

public interface DataSendPoint extends Identifiable {
	default DataSendPointDataElement getDataElement() {
		return (DataSendPointDataElement) Features.get(this, "dataElement");
	}
}
