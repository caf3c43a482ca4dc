/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type InstanceReferenceValueValue: the metaclass InstanceReferenceValueValue.
 */
package autosar21.ecucdescription.instanceref;

import autosar21.genericstructure.infrastructure.ARObject;
import autosar21.genericstructure.infrastructure.identifiable.Identifiable;

public interface InstanceReferenceValueValue extends ARObject {

	Identifiable getValue();

	void setValue(Identifiable value);
}
