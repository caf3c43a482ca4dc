/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the abstract type Datatype; its
 * accessors read and write the EMF feature of the same name.
 */
package autosar3x.swcomponent.datatype.datatypes;

import autosar3x.commonstructure.datadefproperties.SwDataDefProps;
import autosar3x.genericstructure.infrastructure.ARElement;
import autosar3x.util.Features;

public interface Datatype extends ARElement {
	default SwDataDefProps getSwDataDefProps() {
		return (SwDataDefProps) Features.get(this, "swDataDefProps");
	}
}
