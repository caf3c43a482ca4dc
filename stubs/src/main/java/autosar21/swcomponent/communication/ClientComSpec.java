/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type ClientComSpec: the metaclass ClientComSpec.
 */
package autosar21.swcomponent.communication;

import autosar21.swcomponent.communication.instanceref.ClientComSpecOperation;

public interface ClientComSpec extends RPortComSpec {

	ClientComSpecOperation getOperation();
}
