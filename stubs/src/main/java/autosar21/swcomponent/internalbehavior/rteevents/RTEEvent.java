/*
 * Stand-in for Artop's AUTOSAR 2.1 abstract metaclass RTEEvent: the members the plug-in uses. Its
 * EClass (features, containment, opposites) is in autosar21.ecore.
 */
package autosar21.swcomponent.internalbehavior.rteevents;

import autosar21.genericstructure.infrastructure.identifiable.Identifiable;
import autosar21.swcomponent.internalbehavior.InternalBehavior;
import autosar21.swcomponent.internalbehavior.RunnableEntity;

public interface RTEEvent extends Identifiable {

	RunnableEntity getStartOnEvent();

	InternalBehavior getInternalBehavior();
}
