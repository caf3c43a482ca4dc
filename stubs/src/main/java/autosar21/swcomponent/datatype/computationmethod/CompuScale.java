/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type CompuScale: the metaclass CompuScale.
 */
package autosar21.swcomponent.datatype.computationmethod;

import autosar21.genericstructure.infrastructure.ARObject;
import autosar21.swcomponent.datatype.localconstraints.Limit;

public interface CompuScale extends ARObject {

	Limit getLowerLimit();

	Limit getUpperLimit();

	CompuScaleContents getCompuScaleContentsType();
}
