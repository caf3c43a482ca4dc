/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the model type FloatValue; its
 * accessors read and write the EMF feature of the same name.
 */
package autosar3x.ecucdescription;

import autosar3x.util.Features;

public interface FloatValue extends ParameterValue {
	default Double getValue() {
		return (Double) Features.get(this, "value");
	}

	default void setValue(Double value) {
		Features.set(this, "value", value);
	}
}
