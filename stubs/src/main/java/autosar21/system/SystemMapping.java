/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type SystemMapping: the metaclass SystemMapping.
 */
package autosar21.system;

import autosar21.genericstructure.infrastructure.identifiable.Identifiable;
import autosar21.system.swmapping.SwCompToEcuMapping;
import org.eclipse.emf.common.util.EList;

public interface SystemMapping extends Identifiable {

	System getSystem();

	void setSystem(System value);

	EList<SwCompToEcuMapping> getSwMappings();
}
