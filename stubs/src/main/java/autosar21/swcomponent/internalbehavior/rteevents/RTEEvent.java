/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type RTEEvent: the abstract metaclass RTEEvent.
 */
package autosar21.swcomponent.internalbehavior.rteevents;

import autosar21.genericstructure.infrastructure.identifiable.Identifiable;
import autosar21.swcomponent.internalbehavior.InternalBehavior;
import autosar21.swcomponent.internalbehavior.RunnableEntity;

public interface RTEEvent extends Identifiable {

	RunnableEntity getStartOnEvent();

	InternalBehavior getInternalBehavior();
}
