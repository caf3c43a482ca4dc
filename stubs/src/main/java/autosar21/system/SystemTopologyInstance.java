/*
 * Stand-in for Artop's AUTOSAR 2.1 metaclass SystemTopologyInstance: the members the plug-in uses.
 * Its EClass (features, containment, opposites) is in autosar21.ecore.
 */
package autosar21.system;

import autosar21.genericstructure.infrastructure.identifiable.Identifiable;
import autosar21.system.topology.SystemTopologyType;

public interface SystemTopologyInstance extends Identifiable {

	void setTopology(SystemTopologyType value);

	void setSystem(System value);
}
