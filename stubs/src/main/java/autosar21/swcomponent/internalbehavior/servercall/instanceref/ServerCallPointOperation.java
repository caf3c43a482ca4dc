/*
 * Stand-in for Artop's AUTOSAR 2.1 metaclass ServerCallPointOperation: the members the plug-in
 * uses. Its EClass (features, containment, opposites) is in autosar21.ecore.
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
