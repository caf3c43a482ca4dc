/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type IntegerType: the metaclass IntegerType.
 */
package autosar21.swcomponent.datatype.datatypes;

import autosar21.swcomponent.datatype.localconstraints.Limit;

public interface IntegerType extends PrimitiveType {

	Limit getLowerLimit();

	Limit getUpperLimit();
}
