/*
 * Stand-in for Artop's AUTOSAR 2.1 metamodel: the implementation of InternalBehavior. Getters and
 * setters delegate to the features of its EClass in autosar21.ecore.
 */
package autosar21.swcomponent.internalbehavior.impl;

import autosar21.genericstructure.infrastructure.impl.ARElementImpl;
import autosar21.swcomponent.components.AtomicSoftwareComponentType;
import autosar21.swcomponent.internalbehavior.InternalBehavior;
import autosar21.swcomponent.internalbehavior.RunnableEntity;
import autosar21.swcomponent.internalbehavior.interrunnablecommunication.InterRunnableVariable;
import autosar21.swcomponent.internalbehavior.portapioptions.PortAPIOption;
import autosar21.swcomponent.internalbehavior.rteevents.RTEEvent;
import autosar21.util.Autosar21Factory;

import org.eclipse.emf.common.util.EList;

public class InternalBehaviorImpl extends ARElementImpl implements InternalBehavior {

	public InternalBehaviorImpl() {
		super(Autosar21Factory.eClass("InternalBehavior"));
	}

	@Override
	public AtomicSoftwareComponentType getComponent() {
		return (AtomicSoftwareComponentType) get("component");
	}

	@Override
	public Boolean getSupportsMultipleInstantiation() {
		return (Boolean) get("supportsMultipleInstantiation");
	}

	@Override
	public EList<RunnableEntity> getRunnables() {
		return list("runnables");
	}

	@Override
	public EList<RTEEvent> getEvents() {
		return list("events");
	}

	@Override
	public EList<InterRunnableVariable> getInterRunnableVariables() {
		return list("interRunnableVariables");
	}

	@Override
	public EList<PortAPIOption> getPortAPIOptions() {
		return list("portAPIOptions");
	}
}
