/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type ClientComSpecOperation: the metaclass ClientComSpecOperation.
 */
package autosar21.swcomponent.communication.instanceref;

import autosar21.genericstructure.infrastructure.ARObject;
import autosar21.swcomponent.portinterface.OperationPrototype;

public interface ClientComSpecOperation extends ARObject {

	OperationPrototype getOperationPrototype();
}
