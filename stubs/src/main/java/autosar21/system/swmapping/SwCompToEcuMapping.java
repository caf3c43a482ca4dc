/*
 * Stand-in for Artop's AUTOSAR 2.1 metaclass SwCompToEcuMapping: the members the plug-in uses. Its
 * EClass (features, containment, opposites) is in autosar21.ecore.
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
