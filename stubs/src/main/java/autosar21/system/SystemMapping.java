/*
 * Stand-in for Artop's AUTOSAR 2.1 metaclass SystemMapping: the members the plug-in uses. Its
 * EClass (features, containment, opposites) is in autosar21.ecore.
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
