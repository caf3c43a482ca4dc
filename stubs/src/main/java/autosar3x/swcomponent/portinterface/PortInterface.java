/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the abstract type PortInterface.
 */
package autosar3x.swcomponent.portinterface;

import autosar3x.genericstructure.infrastructure.ARElement;

public interface PortInterface extends ARElement {
}
