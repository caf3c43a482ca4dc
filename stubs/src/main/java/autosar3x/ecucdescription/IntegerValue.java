/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the model type IntegerValue; its
 * accessors read and write the EMF feature of the same name.
 */
package autosar3x.ecucdescription;

import autosar3x.util.Features;

import java.math.BigInteger;

public interface IntegerValue extends ParameterValue {
	default BigInteger getValue() {
		return (BigInteger) Features.get(this, "value");
	}

	default void setValue(BigInteger value) {
		Features.set(this, "value", value);
	}
}
