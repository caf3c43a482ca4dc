/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type DataSendPointDataElement: the metaclass DataSendPointDataElement.
 */
package autosar21.swcomponent.internalbehavior.dataelements.instanceref;

import autosar21.genericstructure.infrastructure.ARObject;
import autosar21.swcomponent.components.PPortPrototype;
import autosar21.swcomponent.portinterface.DataElementPrototype;

public interface DataSendPointDataElement extends ARObject {

	PPortPrototype getPPortPrototype();

	DataElementPrototype getDataElementPrototype();
}
