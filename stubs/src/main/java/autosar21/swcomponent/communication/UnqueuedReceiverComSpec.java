/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type UnqueuedReceiverComSpec: the metaclass UnqueuedReceiverComSpec.
 */
package autosar21.swcomponent.communication;

import autosar21.swcomponent.datatype.constants.ValueSpecification;

public interface UnqueuedReceiverComSpec extends ReceiverComSpec {

	ValueSpecification getInitValue();
}
