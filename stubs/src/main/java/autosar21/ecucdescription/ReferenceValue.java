/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type ReferenceValue: the metaclass ReferenceValue.
 */
package autosar21.ecucdescription;

import autosar21.genericstructure.infrastructure.identifiable.Identifiable;

public interface ReferenceValue extends ConfigReferenceValue {

	Identifiable getValue();

	void setValue(Identifiable value);
}
