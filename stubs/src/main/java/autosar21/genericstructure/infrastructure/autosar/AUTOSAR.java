/*
 * Stand-in for Artop's AUTOSAR 2.1 metaclass AUTOSAR: the members the plug-in uses. Its EClass
 * (features, containment, opposites) is in autosar21.ecore.
 */
package autosar21.genericstructure.infrastructure.autosar;

import autosar21.genericstructure.infrastructure.ARObject;

public interface AUTOSAR extends ARObject {
}
