/*
 * Stand-in for Artop's AUTOSAR 2.1 abstract metaclass PrimitiveType: the members the plug-in uses.
 * Its EClass (features, containment, opposites) is in autosar21.ecore.
 */
package autosar21.swcomponent.datatype.datatypes;

import autosar21.swcomponent.measurementandcalibration.datadefproperties.SwDataDefProps;

public interface PrimitiveType extends Datatype {

	SwDataDefProps getSwDataDefProps();
}
