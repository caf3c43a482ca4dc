/*
 * Stand-in for Artop's AUTOSAR 2.1 metaclass ECUInstance: the members the plug-in uses. Its EClass
 * (features, containment, opposites) is in autosar21.ecore.
 */
package autosar21.system.topology;

import autosar21.ecuresource.ECU;
import autosar21.genericstructure.infrastructure.identifiable.Identifiable;

public interface ECUInstance extends Identifiable {

	void setEcu(ECU value);

	void setSystemTopologyType(SystemTopologyType value);
}
