/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the model type ClientComSpec; its
 * accessors read and write the EMF feature of the same name.
 */
package autosar3x.swcomponent.communication;

import autosar3x.swcomponent.portinterface.OperationPrototype;
import autosar3x.util.Features;

public interface ClientComSpec extends RPortComSpec {
	default OperationPrototype getOperation() {
		return (OperationPrototype) Features.get(this, "operation");
	}
}
