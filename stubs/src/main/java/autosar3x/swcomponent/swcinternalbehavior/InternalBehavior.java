/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the model type InternalBehavior; its
 * accessors read and write the EMF feature of the same name.
 */
package autosar3x.swcomponent.swcinternalbehavior;

import autosar3x.genericstructure.infrastructure.ARElement;
import autosar3x.swcomponent.components.AtomicSoftwareComponentType;
import autosar3x.swcomponent.swcinternalbehavior.interrunnablecommunication.InterRunnableVariable;
import autosar3x.swcomponent.swcinternalbehavior.portapioptions.PortAPIOption;
import autosar3x.swcomponent.swcinternalbehavior.rteevents.RTEEvent;
import autosar3x.util.Features;

import org.eclipse.emf.common.util.EList;

/**
 * Each accessor fetches its feature by string name through Features, casting single values and
 * returning lists as typed ELists; no setters are declared.
 */
public interface InternalBehavior extends ARElement {
	default AtomicSoftwareComponentType getComponent() {
		return (AtomicSoftwareComponentType) Features.get(this, "component");
	}

	default Boolean getSupportsMultipleInstantiation() {
		return (Boolean) Features.get(this, "supportsMultipleInstantiation");
	}

	default EList<RunnableEntity> getRunnables() {
		return Features.list(this, "runnables");
	}

	default EList<RTEEvent> getEvents() {
		return Features.list(this, "events");
	}

	default EList<InterRunnableVariable> getInterRunnableVariables() {
		return Features.list(this, "interRunnableVariables");
	}

	default EList<PortAPIOption> getPortAPIOptions() {
		return Features.list(this, "portAPIOptions");
	}
}
