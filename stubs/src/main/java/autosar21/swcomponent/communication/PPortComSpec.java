/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type PPortComSpec: the abstract metaclass PPortComSpec.
 */
package autosar21.swcomponent.communication;

import autosar21.genericstructure.infrastructure.ARObject;

public interface PPortComSpec extends ARObject {
}
