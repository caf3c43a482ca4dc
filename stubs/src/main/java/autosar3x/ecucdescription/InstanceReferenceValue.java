/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the model type InstanceReferenceValue;
 * its accessors read and write the EMF feature of the same name.
 */
package autosar3x.ecucdescription;

import autosar3x.ecucdescription.instanceref.InstanceReferenceValueValue;
import autosar3x.util.Features;

public interface InstanceReferenceValue extends ConfigReferenceValue {
	default InstanceReferenceValueValue getValue() {
		return (InstanceReferenceValueValue) Features.get(this, "value");
	}

	default void setValue(InstanceReferenceValueValue value) {
		Features.set(this, "value", value);
	}
}
