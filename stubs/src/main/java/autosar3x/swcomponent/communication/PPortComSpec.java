/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the abstract type PPortComSpec.
 */
package autosar3x.swcomponent.communication;

import autosar3x.genericstructure.infrastructure.ARObject;

public interface PPortComSpec extends ARObject {
}
