/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type DataReceivePointDataElement: the metaclass DataReceivePointDataElement.
 */
package autosar21.swcomponent.internalbehavior.dataelements.instanceref;

import autosar21.genericstructure.infrastructure.ARObject;
import autosar21.swcomponent.components.RPortPrototype;
import autosar21.swcomponent.portinterface.DataElementPrototype;

public interface DataReceivePointDataElement extends ARObject {

	RPortPrototype getRPortPrototype();

	DataElementPrototype getDataElementPrototype();
}
