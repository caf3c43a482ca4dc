/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type DataSendPoint: the metaclass DataSendPoint.
 */
package autosar21.swcomponent.internalbehavior.dataelements;

import autosar21.genericstructure.infrastructure.identifiable.Identifiable;
import autosar21.swcomponent.internalbehavior.dataelements.instanceref.DataSendPointDataElement;

public interface DataSendPoint extends Identifiable {

	DataSendPointDataElement getDataElement();
}
