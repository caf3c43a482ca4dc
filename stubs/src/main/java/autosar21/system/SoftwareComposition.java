/*
 * Stand-in for Artop's AUTOSAR 2.1 metaclass SoftwareComposition: the members the plug-in uses.
 * Its EClass (features, containment, opposites) is in autosar21.ecore.
 */
package autosar21.system;

import autosar21.genericstructure.infrastructure.identifiable.Identifiable;
import autosar21.swcomponent.composition.CompositionType;

public interface SoftwareComposition extends Identifiable {

	CompositionType getSoftwareComposition();

	void setSoftwareComposition(CompositionType value);

	void setSystem(System value);
}
