/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type ECUInstance: the metaclass ECUInstance.
 */
package autosar21.system.topology;

import autosar21.ecuresource.ECU;
import autosar21.genericstructure.infrastructure.identifiable.Identifiable;

public interface ECUInstance extends Identifiable {

	void setEcu(ECU value);

	void setSystemTopologyType(SystemTopologyType value);
}
