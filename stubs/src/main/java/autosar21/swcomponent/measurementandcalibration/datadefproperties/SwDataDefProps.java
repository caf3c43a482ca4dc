/*
 * Stand-in for Artop's AUTOSAR 2.1 metaclass SwDataDefProps: the members the plug-in uses. Its
 * EClass (features, containment, opposites) is in autosar21.ecore.
 */
package autosar21.swcomponent.measurementandcalibration.datadefproperties;

import autosar21.genericstructure.infrastructure.ARObject;
import autosar21.swcomponent.datatype.computationmethod.CompuMethod;

public interface SwDataDefProps extends ARObject {

	CompuMethod getCompuMethod();
}
