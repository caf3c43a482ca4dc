/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type ServerComSpecOperation: the metaclass ServerComSpecOperation.
 */
package autosar21.swcomponent.communication.instanceref;

import autosar21.genericstructure.infrastructure.ARObject;
import autosar21.swcomponent.portinterface.OperationPrototype;

public interface ServerComSpecOperation extends ARObject {

	OperationPrototype getOperationPrototype();
}
