/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type BswModuleDescription: the metaclass BswModuleDescription.
 */
package autosar21.bswmodule;

import autosar21.genericstructure.infrastructure.ARElement;

public interface BswModuleDescription extends ARElement {
}
