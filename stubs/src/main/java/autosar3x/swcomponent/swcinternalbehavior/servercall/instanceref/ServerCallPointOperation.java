/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the model type
 * ServerCallPointOperation; its accessors read and write the EMF feature of the same name.
 */
package autosar3x.swcomponent.swcinternalbehavior.servercall.instanceref;

import autosar3x.genericstructure.infrastructure.ARObject;
import autosar3x.swcomponent.components.RPortPrototype;
import autosar3x.swcomponent.portinterface.OperationPrototype;
import autosar3x.swcomponent.swcinternalbehavior.servercall.ServerCallPoint;
import autosar3x.util.Features;

public interface ServerCallPointOperation extends ARObject {
	default ServerCallPoint getServerCallPoint() {
		return (ServerCallPoint) Features.get(this, "serverCallPoint");
	}

	default RPortPrototype getRPortPrototype() {
		return (RPortPrototype) Features.get(this, "rPortPrototype");
	}

	default OperationPrototype getOperationPrototype() {
		return (OperationPrototype) Features.get(this, "operationPrototype");
	}
}
