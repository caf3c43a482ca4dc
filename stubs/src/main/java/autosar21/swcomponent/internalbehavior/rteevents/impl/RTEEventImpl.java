/*
 * Stand-in for Artop's AUTOSAR 2.1 metamodel: the implementation shared by the subtypes of
 * RTEEvent. Getters and setters delegate to the features of its EClass in autosar21.ecore.
 */
package autosar21.swcomponent.internalbehavior.rteevents.impl;

import autosar21.genericstructure.infrastructure.identifiable.impl.IdentifiableImpl;
import autosar21.swcomponent.internalbehavior.InternalBehavior;
import autosar21.swcomponent.internalbehavior.RunnableEntity;
import autosar21.swcomponent.internalbehavior.rteevents.RTEEvent;

import org.eclipse.emf.ecore.EClass;

public abstract class RTEEventImpl extends IdentifiableImpl implements RTEEvent {

	protected RTEEventImpl(EClass eClass) {
		super(eClass);
	}

	@Override
	public RunnableEntity getStartOnEvent() {
		return (RunnableEntity) get("startOnEvent");
	}

	@Override
	public InternalBehavior getInternalBehavior() {
		return (InternalBehavior) get("internalBehavior");
	}
}
