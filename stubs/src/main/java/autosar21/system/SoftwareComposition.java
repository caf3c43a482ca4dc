/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type SoftwareComposition: the metaclass SoftwareComposition.
 */
package autosar21.system;

import autosar21.genericstructure.infrastructure.identifiable.Identifiable;
import autosar21.swcomponent.composition.CompositionType;

public interface SoftwareComposition extends Identifiable {

	CompositionType getSoftwareComposition();

	void setSoftwareComposition(CompositionType value);

	void setSystem(System value);
}
