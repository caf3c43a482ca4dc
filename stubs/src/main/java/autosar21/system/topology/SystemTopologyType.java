/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type SystemTopologyType: the metaclass SystemTopologyType.
 */
package autosar21.system.topology;

import autosar21.genericstructure.infrastructure.ARElement;

public interface SystemTopologyType extends ARElement {
}
