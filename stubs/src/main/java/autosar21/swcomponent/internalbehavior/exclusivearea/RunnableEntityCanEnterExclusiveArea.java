/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type RunnableEntityCanEnterExclusiveArea: the metaclass RunnableEntityCanEnterExclusiveArea.
 */
package autosar21.swcomponent.internalbehavior.exclusivearea;

import autosar21.genericstructure.infrastructure.ARObject;

public interface RunnableEntityCanEnterExclusiveArea extends ARObject {

	ExclusiveArea getExclusiveArea();
}
