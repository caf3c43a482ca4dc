/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the model type AUTOSAR.
 */
package autosar3x.genericstructure.infrastructure.autosar;

import autosar3x.genericstructure.infrastructure.ARObject;

public interface AUTOSAR extends ARObject {
}
