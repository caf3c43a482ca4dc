/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type ServerComSpec: the metaclass ServerComSpec.
 */
package autosar21.swcomponent.communication;

import autosar21.swcomponent.communication.instanceref.ServerComSpecOperation;

public interface ServerComSpec extends PPortComSpec {

	ServerComSpecOperation getOperation();
}
