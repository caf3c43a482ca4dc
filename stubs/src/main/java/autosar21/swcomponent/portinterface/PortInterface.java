/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type PortInterface: the abstract metaclass PortInterface.
 */
package autosar21.swcomponent.portinterface;

import autosar21.genericstructure.infrastructure.ARElement;

public interface PortInterface extends ARElement {
}
