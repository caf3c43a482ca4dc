/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type ECU: the metaclass ECU.
 */
package autosar21.ecuresource;

import autosar21.genericstructure.infrastructure.ARElement;

public interface ECU extends ARElement {
}
