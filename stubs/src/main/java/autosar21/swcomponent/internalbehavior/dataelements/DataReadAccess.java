/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type DataReadAccess: the metaclass DataReadAccess.
 */
package autosar21.swcomponent.internalbehavior.dataelements;

import autosar21.genericstructure.infrastructure.identifiable.Identifiable;
import autosar21.swcomponent.internalbehavior.RunnableEntity;
import autosar21.swcomponent.internalbehavior.dataelements.instanceref.DataReadAccessDataElement;

public interface DataReadAccess extends Identifiable {

	DataReadAccessDataElement getDataElement();

	RunnableEntity getRunnableEntity();
}
