/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the model type SwDataDefProps; its
 * accessors read and write the EMF feature of the same name.
 */
package autosar3x.commonstructure.datadefproperties;

import autosar3x.genericstructure.infrastructure.ARObject;
import autosar3x.swcomponent.datatype.computationmethod.CompuMethod;
import autosar3x.util.Features;

public interface SwDataDefProps extends ARObject {
	default CompuMethod getCompuMethod() {
		return (CompuMethod) Features.get(this, "compuMethod");
	}
}
