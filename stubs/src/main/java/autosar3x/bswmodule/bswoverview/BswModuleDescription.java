/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the model type BswModuleDescription.
 */
package autosar3x.bswmodule.bswoverview;

import autosar3x.genericstructure.infrastructure.ARElement;

public interface BswModuleDescription extends ARElement {
}
