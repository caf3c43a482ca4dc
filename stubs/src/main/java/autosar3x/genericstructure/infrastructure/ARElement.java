/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the abstract type ARElement; its
 * accessors read and write the EMF feature of the same name.
 */
package autosar3x.genericstructure.infrastructure;

import autosar3x.genericstructure.infrastructure.autosar.ARPackage;
import autosar3x.genericstructure.infrastructure.identifiable.Identifiable;
import autosar3x.util.Features;

public interface ARElement extends Identifiable {
	default void setARPackage(ARPackage value) {
		Features.set(this, "aRPackage", value);
	}
}
