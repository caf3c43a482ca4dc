/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the abstract type FibexElement.
 */
package autosar3x.system.fibex.fibexcore;

import autosar3x.genericstructure.infrastructure.ARElement;

public interface FibexElement extends ARElement {
}
