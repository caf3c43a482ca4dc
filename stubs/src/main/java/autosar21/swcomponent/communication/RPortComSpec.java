/*
 * Stand-in for Artop's AUTOSAR 2.1 abstract metaclass RPortComSpec: the members the plug-in uses.
 * Its EClass (features, containment, opposites) is in autosar21.ecore.
 */
package autosar21.swcomponent.communication;

import autosar21.genericstructure.infrastructure.ARObject;

public interface RPortComSpec extends ARObject {
}
