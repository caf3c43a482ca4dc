/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the model type IntegerType; its
 * accessors read and write the EMF feature of the same name.
 */
package autosar3x.swcomponent.datatype.datatypes;

import autosar3x.swcomponent.datatype.localconstraints.Limit;
import autosar3x.util.Features;

public interface IntegerType extends Datatype {
	default Limit getLowerLimit() {
		return (Limit) Features.get(this, "lowerLimit");
	}

	default Limit getUpperLimit() {
		return (Limit) Features.get(this, "upperLimit");
	}
}
