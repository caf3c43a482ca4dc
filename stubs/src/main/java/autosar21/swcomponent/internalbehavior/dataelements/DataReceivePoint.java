/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type DataReceivePoint: the metaclass DataReceivePoint.
 */
package autosar21.swcomponent.internalbehavior.dataelements;

import autosar21.genericstructure.infrastructure.identifiable.Identifiable;
import autosar21.swcomponent.internalbehavior.dataelements.instanceref.DataReceivePointDataElement;

public interface DataReceivePoint extends Identifiable {

	DataReceivePointDataElement getDataElement();
}
