/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type ReceiverComSpecDataElement: the metaclass ReceiverComSpecDataElement.
 */
package autosar21.swcomponent.communication.instanceref;

import autosar21.genericstructure.infrastructure.ARObject;
import autosar21.swcomponent.portinterface.DataElementPrototype;

public interface ReceiverComSpecDataElement extends ARObject {

	DataElementPrototype getDataElementPrototype();
}
