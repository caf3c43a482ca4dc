/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the model type DataWriteAccess; its
 * accessors read and write the EMF feature of the same name.
 */
package autosar3x.swcomponent.swcinternalbehavior.dataelements;

import autosar3x.genericstructure.infrastructure.identifiable.Identifiable;
import autosar3x.swcomponent.swcinternalbehavior.RunnableEntity;
import autosar3x.swcomponent.swcinternalbehavior.dataelements.instanceref.DataWriteAccessDataElement;
import autosar3x.util.Features;

public interface DataWriteAccess extends Identifiable {
	default RunnableEntity getRunnableEntity() {
		return (RunnableEntity) Features.get(this, "runnableEntity");
	}

	default DataWriteAccessDataElement getDataElement() {
		return (DataWriteAccessDataElement) Features.get(this, "dataElement");
	}
}
