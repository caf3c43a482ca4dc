/*
 * Stand-in for Artop's AUTOSAR 2.1 metaclass ReferenceValue: the members the plug-in uses. Its
 * EClass (features, containment, opposites) is in autosar21.ecore.
 */
package autosar21.ecucdescription;

import autosar21.genericstructure.infrastructure.identifiable.Identifiable;

public interface ReferenceValue extends ConfigReferenceValue {

	Identifiable getValue();

	void setValue(Identifiable value);
}
