/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the abstract type RTEEvent; its
 * accessors read and write the EMF feature of the same name.
 */
package autosar3x.swcomponent.swcinternalbehavior.rteevents;

import autosar3x.genericstructure.infrastructure.identifiable.Identifiable;
import autosar3x.swcomponent.swcinternalbehavior.InternalBehavior;
import autosar3x.swcomponent.swcinternalbehavior.RunnableEntity;
import autosar3x.util.Features;

public interface RTEEvent extends Identifiable {
	default InternalBehavior getInternalBehavior() {
		return (InternalBehavior) Features.get(this, "internalBehavior");
	}

	default RunnableEntity getStartOnEvent() {
		return (RunnableEntity) Features.get(this, "startOnEvent");
	}
}
