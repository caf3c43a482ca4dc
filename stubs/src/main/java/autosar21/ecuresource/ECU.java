/*
 * Stand-in for Artop's AUTOSAR 2.1 metaclass ECU: the members the plug-in uses. Its EClass
 * (features, containment, opposites) is in autosar21.ecore.
 */
package autosar21.ecuresource;

import autosar21.genericstructure.infrastructure.ARElement;

public interface ECU extends ARElement {
}
