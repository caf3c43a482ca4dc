/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type SwDataDefProps: the metaclass SwDataDefProps.
 */
package autosar21.swcomponent.measurementandcalibration.datadefproperties;

import autosar21.genericstructure.infrastructure.ARObject;
import autosar21.swcomponent.datatype.computationmethod.CompuMethod;

public interface SwDataDefProps extends ARObject {

	CompuMethod getCompuMethod();
}
