/*
 * Stand-in for Artop's AUTOSAR 2.1 metaclass UnqueuedSenderComSpec: the members the plug-in uses.
 * Its EClass (features, containment, opposites) is in autosar21.ecore.
 */
package autosar21.swcomponent.communication;

import autosar21.swcomponent.datatype.constants.ValueSpecification;

public interface UnqueuedSenderComSpec extends SenderComSpec {

	ValueSpecification getInitValue();
}
