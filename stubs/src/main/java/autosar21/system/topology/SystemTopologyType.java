/*
 * Stand-in for Artop's AUTOSAR 2.1 metaclass SystemTopologyType: the members the plug-in uses. Its
 * EClass (features, containment, opposites) is in autosar21.ecore.
 */
package autosar21.system.topology;

import autosar21.genericstructure.infrastructure.ARElement;

public interface SystemTopologyType extends ARElement {
}
