/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the model type ArrayType; its
 * accessors read and write the EMF feature of the same name.
 */
package autosar3x.swcomponent.datatype.datatypes;

import autosar3x.util.Features;

public interface ArrayType extends Datatype {
	default ArrayElement getElement() {
		return (ArrayElement) Features.get(this, "element");
	}
}
