/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type UnqueuedSenderComSpec: the metaclass UnqueuedSenderComSpec.
 */
package autosar21.swcomponent.communication;

import autosar21.swcomponent.datatype.constants.ValueSpecification;

public interface UnqueuedSenderComSpec extends SenderComSpec {

	ValueSpecification getInitValue();
}
