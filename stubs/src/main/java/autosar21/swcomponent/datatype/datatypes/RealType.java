/*
 * Stand-in for Artop's AUTOSAR 2.1 metaclass RealType: the members the plug-in uses. Its EClass
 * (features, containment, opposites) is in autosar21.ecore.
 */
package autosar21.swcomponent.datatype.datatypes;

import autosar21.swcomponent.datatype.localconstraints.Limit;

public interface RealType extends PrimitiveType {

	Limit getLowerLimit();

	Limit getUpperLimit();

	RealTypeEncodingEnum getEncoding();
}
