/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the model type ECU.
 */
package autosar3x.ecuresource;

import autosar3x.genericstructure.infrastructure.ARElement;

public interface ECU extends ARElement {
}
