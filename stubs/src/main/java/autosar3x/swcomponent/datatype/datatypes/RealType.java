/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the model type RealType; its accessors
 * read and write the EMF feature of the same name.
 */
package autosar3x.swcomponent.datatype.datatypes;

import autosar3x.swcomponent.datatype.localconstraints.Limit;
import autosar3x.util.Features;

public interface RealType extends Datatype {
	default Limit getLowerLimit() {
		return (Limit) Features.get(this, "lowerLimit");
	}

	default Limit getUpperLimit() {
		return (Limit) Features.get(this, "upperLimit");
	}

	default RealTypeEncodingEnum getEncoding() {
		return (RealTypeEncodingEnum) Features.get(this, "encoding");
	}
}
