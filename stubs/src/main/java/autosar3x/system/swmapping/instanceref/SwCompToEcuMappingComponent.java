/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the model type
 * SwCompToEcuMappingComponent; its accessors read and write the EMF feature of the same name.
 */
package autosar3x.system.swmapping.instanceref;

import autosar3x.genericstructure.infrastructure.ARObject;
import autosar3x.swcomponent.composition.ComponentPrototype;
import autosar3x.system.SoftwareComposition;
import autosar3x.util.Features;

import org.eclipse.emf.common.util.EList;

public interface SwCompToEcuMappingComponent extends ARObject {
	default EList<ComponentPrototype> getContextComponentPrototypes() {
		return Features.list(this, "contextComponentPrototypes");
	}

	default ComponentPrototype getTargetComponentPrototype() {
		return (ComponentPrototype) Features.get(this, "targetComponentPrototype");
	}

	default void setTargetComponentPrototype(ComponentPrototype value) {
		Features.set(this, "targetComponentPrototype", value);
	}

	default SoftwareComposition getSoftwareComposition() {
		return (SoftwareComposition) Features.get(this, "softwareComposition");
	}

	default void setSoftwareComposition(SoftwareComposition value) {
		Features.set(this, "softwareComposition", value);
	}
}
