/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type SwCompToEcuMapping: the metaclass SwCompToEcuMapping.
 */
package autosar21.system.swmapping;

import autosar21.genericstructure.infrastructure.identifiable.Identifiable;
import autosar21.system.SystemMapping;
import autosar21.system.swmapping.instanceref.SwCompToEcuMappingComponent;
import org.eclipse.emf.common.util.EList;

public interface SwCompToEcuMapping extends Identifiable {

	SystemMapping getSystemMapping();

	void setSystemMapping(SystemMapping value);

	EList<SwCompToEcuMappingComponent> getComponents();
}
