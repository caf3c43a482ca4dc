/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type ARElement: the abstract metaclass ARElement.
 */
package autosar21.genericstructure.infrastructure;

import autosar21.genericstructure.infrastructure.autosar.ARPackage;
import autosar21.genericstructure.infrastructure.identifiable.Identifiable;

public interface ARElement extends Identifiable {

	void setARPackage(ARPackage value);
}
