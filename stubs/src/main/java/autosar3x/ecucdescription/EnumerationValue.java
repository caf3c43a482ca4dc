/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the model type EnumerationValue; its
 * accessors read and write the EMF feature of the same name.
 */
package autosar3x.ecucdescription;

import autosar3x.util.Features;

public interface EnumerationValue extends ParameterValue {
	default String getValue() {
		return (String) Features.get(this, "value");
	}

	default void setValue(String value) {
		Features.set(this, "value", value);
	}
}
