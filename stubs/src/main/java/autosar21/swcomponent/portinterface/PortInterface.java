/*
 * Stand-in for Artop's AUTOSAR 2.1 abstract metaclass PortInterface: the members the plug-in uses.
 * Its EClass (features, containment, opposites) is in autosar21.ecore.
 */
package autosar21.swcomponent.portinterface;

import autosar21.genericstructure.infrastructure.ARElement;

public interface PortInterface extends ARElement {
}
