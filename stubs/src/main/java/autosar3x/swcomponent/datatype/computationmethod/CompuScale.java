/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the model type CompuScale; its
 * accessors read and write the EMF feature of the same name.
 */
package autosar3x.swcomponent.datatype.computationmethod;

import autosar3x.genericstructure.infrastructure.ARObject;
import autosar3x.swcomponent.datatype.localconstraints.Limit;
import autosar3x.util.Features;

public interface CompuScale extends ARObject {
	default Limit getLowerLimit() {
		return (Limit) Features.get(this, "lowerLimit");
	}

	default Limit getUpperLimit() {
		return (Limit) Features.get(this, "upperLimit");
	}

	default CompuScaleContents getCompuScaleContentsType() {
		return (CompuScaleContents) Features.get(this, "compuScaleContentsType");
	}
}
