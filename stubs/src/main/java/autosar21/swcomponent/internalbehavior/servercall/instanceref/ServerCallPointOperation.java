/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type ServerCallPointOperation: the metaclass ServerCallPointOperation.
 */
package autosar21.swcomponent.internalbehavior.servercall.instanceref;

import autosar21.genericstructure.infrastructure.ARObject;
import autosar21.swcomponent.components.RPortPrototype;
import autosar21.swcomponent.internalbehavior.servercall.ServerCallPoint;
import autosar21.swcomponent.portinterface.OperationPrototype;

public interface ServerCallPointOperation extends ARObject {

	RPortPrototype getRPortPrototype();

	OperationPrototype getOperationPrototype();

	ServerCallPoint getServerCallPoint();
}
