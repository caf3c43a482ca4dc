/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type AUTOSAR: the metaclass AUTOSAR.
 */
package autosar21.genericstructure.infrastructure.autosar;

import autosar21.genericstructure.infrastructure.ARObject;

public interface AUTOSAR extends ARObject {
}
