/*
 * Stand-in for Artop's AUTOSAR 2.1 metaclass BswModuleDescription: the members the plug-in uses.
 * Its EClass (features, containment, opposites) is in autosar21.ecore.
 */
package autosar21.bswmodule;

import autosar21.genericstructure.infrastructure.ARElement;

public interface BswModuleDescription extends ARElement {
}
