/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the model type StringType; its
 * accessors read and write the EMF feature of the same name.
 */
package autosar3x.swcomponent.datatype.datatypes;

import autosar3x.util.Features;

public interface StringType extends Datatype {
	default String getEncoding() {
		return (String) Features.get(this, "encoding");
	}

	default Integer getMaxNumberOfChars() {
		return (Integer) Features.get(this, "maxNumberOfChars");
	}
}
