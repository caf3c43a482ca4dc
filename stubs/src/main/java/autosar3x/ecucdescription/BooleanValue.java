/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the model type BooleanValue; its
 * accessors read and write the EMF feature of the same name.
 */
package autosar3x.ecucdescription;

import autosar3x.util.Features;

public interface BooleanValue extends ParameterValue {
	default Boolean getValue() {
		return (Boolean) Features.get(this, "value");
	}

	default void setValue(Boolean value) {
		Features.set(this, "value", value);
	}
}
