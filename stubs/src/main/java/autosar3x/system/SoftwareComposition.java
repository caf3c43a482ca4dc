/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the model type SoftwareComposition;
 * its accessors read and write the EMF feature of the same name.
 */
package autosar3x.system;

import autosar3x.genericstructure.infrastructure.identifiable.Identifiable;
import autosar3x.swcomponent.composition.CompositionType;
import autosar3x.util.Features;

public interface SoftwareComposition extends Identifiable {
	default System getSystem() {
		return (System) Features.get(this, "system");
	}

	default void setSystem(System value) {
		Features.set(this, "system", value);
	}

	default CompositionType getSoftwareComposition() {
		return (CompositionType) Features.get(this, "softwareComposition");
	}

	default void setSoftwareComposition(CompositionType value) {
		Features.set(this, "softwareComposition", value);
	}
}
