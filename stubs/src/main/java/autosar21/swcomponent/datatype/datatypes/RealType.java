/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type RealType: the metaclass RealType.
 */
package autosar21.swcomponent.datatype.datatypes;

import autosar21.swcomponent.datatype.localconstraints.Limit;

public interface RealType extends PrimitiveType {

	Limit getLowerLimit();

	Limit getUpperLimit();

	RealTypeEncodingEnum getEncoding();
}
