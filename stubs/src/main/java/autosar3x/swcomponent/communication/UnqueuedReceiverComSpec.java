/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the model type
 * UnqueuedReceiverComSpec; its accessors read and write the EMF feature of the same name.
 */
package autosar3x.swcomponent.communication;

import autosar3x.swcomponent.datatype.constants.ValueSpecification;
import autosar3x.util.Features;

public interface UnqueuedReceiverComSpec extends ReceiverComSpec {
	default ValueSpecification getInitValue() {
		return (ValueSpecification) Features.get(this, "initValue");
	}
}
