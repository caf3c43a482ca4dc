/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the model type SwcToEcuMapping; its
 * accessors read and write the EMF feature of the same name.
 */
package autosar3x.system.swmapping;

import autosar3x.genericstructure.infrastructure.identifiable.Identifiable;
import autosar3x.system.SystemMapping;
import autosar3x.system.fibex.fibexcore.coretopology.EcuInstance;
import autosar3x.system.swmapping.instanceref.SwCompToEcuMappingComponent;
import autosar3x.util.Features;

import org.eclipse.emf.common.util.EList;

/**
 * Accessors call Features by name; generated EMF interfaces declare them abstract.
 */
public interface SwcToEcuMapping extends Identifiable {
	default SystemMapping getSystemMapping() {
		return (SystemMapping) Features.get(this, "systemMapping");
	}

	default void setSystemMapping(SystemMapping value) {
		Features.set(this, "systemMapping", value);
	}

	default EList<SwCompToEcuMappingComponent> getComponents() {
		return Features.list(this, "components");
	}

	default void setEcuInstance(EcuInstance value) {
		Features.set(this, "ecuInstance", value);
	}
}
