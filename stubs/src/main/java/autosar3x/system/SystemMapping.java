/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the model type SystemMapping; its
 * accessors read and write the EMF feature of the same name.
 */
package autosar3x.system;

import autosar3x.genericstructure.infrastructure.identifiable.Identifiable;
import autosar3x.system.swmapping.SwcToEcuMapping;
import autosar3x.util.Features;

import org.eclipse.emf.common.util.EList;

public interface SystemMapping extends Identifiable {
	default System getSystem() {
		return (System) Features.get(this, "system");
	}

	default void setSystem(System value) {
		Features.set(this, "system", value);
	}

	default EList<SwcToEcuMapping> getSwMappings() {
		return Features.list(this, "swMappings");
	}
}
