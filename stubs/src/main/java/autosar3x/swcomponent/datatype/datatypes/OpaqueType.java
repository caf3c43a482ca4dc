/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the model type OpaqueType; its
 * accessors read and write the EMF feature of the same name.
 */
package autosar3x.swcomponent.datatype.datatypes;

import autosar3x.util.Features;

public interface OpaqueType extends Datatype {
	default Integer getNumberOfBits() {
		return (Integer) Features.get(this, "numberOfBits");
	}
}
