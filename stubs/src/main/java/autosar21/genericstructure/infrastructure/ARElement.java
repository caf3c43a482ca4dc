/*
 * Stand-in for Artop's AUTOSAR 2.1 abstract metaclass ARElement: the members the plug-in uses. Its
 * EClass (features, containment, opposites) is in autosar21.ecore.
 */
package autosar21.genericstructure.infrastructure;

import autosar21.genericstructure.infrastructure.autosar.ARPackage;
import autosar21.genericstructure.infrastructure.identifiable.Identifiable;

public interface ARElement extends Identifiable {

	void setARPackage(ARPackage value);
}
