/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type SystemTopologyInstance: the metaclass SystemTopologyInstance.
 */
package autosar21.system;

import autosar21.genericstructure.infrastructure.identifiable.Identifiable;
import autosar21.system.topology.SystemTopologyType;

public interface SystemTopologyInstance extends Identifiable {

	void setTopology(SystemTopologyType value);

	void setSystem(System value);
}
