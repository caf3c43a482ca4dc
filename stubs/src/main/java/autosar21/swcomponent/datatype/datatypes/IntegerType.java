/*
 * Stand-in for Artop's AUTOSAR 2.1 metaclass IntegerType: the members the plug-in uses. Its EClass
 * (features, containment, opposites) is in autosar21.ecore.
 */
package autosar21.swcomponent.datatype.datatypes;

import autosar21.swcomponent.datatype.localconstraints.Limit;

public interface IntegerType extends PrimitiveType {

	Limit getLowerLimit();

	Limit getUpperLimit();
}
