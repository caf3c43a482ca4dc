/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type DataWriteAccess: the metaclass DataWriteAccess.
 */
package autosar21.swcomponent.internalbehavior.dataelements;

import autosar21.genericstructure.infrastructure.identifiable.Identifiable;
import autosar21.swcomponent.internalbehavior.RunnableEntity;
import autosar21.swcomponent.internalbehavior.dataelements.instanceref.DataWriteAccessDataElement;

public interface DataWriteAccess extends Identifiable {

	DataWriteAccessDataElement getDataElement();

	RunnableEntity getRunnableEntity();
}
