/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the model type
 * InstanceReferenceValueValue; its accessors read and write the EMF feature of the same name.
 */
package autosar3x.ecucdescription.instanceref;

import autosar3x.genericstructure.infrastructure.ARObject;
import autosar3x.genericstructure.infrastructure.identifiable.Identifiable;
import autosar3x.util.Features;

public interface InstanceReferenceValueValue extends ARObject {
	default Identifiable getValue() {
		return (Identifiable) Features.get(this, "value");
	}

	default void setValue(Identifiable value) {
		Features.set(this, "value", value);
	}
}
