/*
 * Stand-in for Artop's AUTOSAR 2.1 metaclass CompuScale: the members the plug-in uses. Its EClass
 * (features, containment, opposites) is in autosar21.ecore.
 */
package autosar21.swcomponent.datatype.computationmethod;

import autosar21.genericstructure.infrastructure.ARObject;
import autosar21.swcomponent.datatype.localconstraints.Limit;

public interface CompuScale extends ARObject {

	Limit getLowerLimit();

	Limit getUpperLimit();

	CompuScaleContents getCompuScaleContentsType();
}
