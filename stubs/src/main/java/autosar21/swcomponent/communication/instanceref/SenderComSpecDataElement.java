/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type SenderComSpecDataElement: the metaclass SenderComSpecDataElement.
 */
package autosar21.swcomponent.communication.instanceref;

import autosar21.genericstructure.infrastructure.ARObject;
import autosar21.swcomponent.portinterface.DataElementPrototype;

public interface SenderComSpecDataElement extends ARObject {

	DataElementPrototype getDataElementPrototype();
}
