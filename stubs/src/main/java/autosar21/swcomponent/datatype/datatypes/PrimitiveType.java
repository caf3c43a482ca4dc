/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type PrimitiveType: the abstract metaclass PrimitiveType.
 */
package autosar21.swcomponent.datatype.datatypes;

import autosar21.swcomponent.measurementandcalibration.datadefproperties.SwDataDefProps;

public interface PrimitiveType extends Datatype {

	SwDataDefProps getSwDataDefProps();
}
