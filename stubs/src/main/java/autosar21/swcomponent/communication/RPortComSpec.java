/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type RPortComSpec: the abstract metaclass RPortComSpec.
 */
package autosar21.swcomponent.communication;

import autosar21.genericstructure.infrastructure.ARObject;

public interface RPortComSpec extends ARObject {
}
