/*
 * Stand-in for Artop's AUTOSAR 2.1 metaclass InternalBehavior: the members the plug-in uses. Its
 * EClass (features, containment, opposites) is in autosar21.ecore.
 */
package autosar21.swcomponent.internalbehavior;

import autosar21.genericstructure.infrastructure.ARElement;
import autosar21.swcomponent.components.AtomicSoftwareComponentType;
import autosar21.swcomponent.internalbehavior.interrunnablecommunication.InterRunnableVariable;
import autosar21.swcomponent.internalbehavior.portapioptions.PortAPIOption;
import autosar21.swcomponent.internalbehavior.rteevents.RTEEvent;

import org.eclipse.emf.common.util.EList;

public interface InternalBehavior extends ARElement {

	AtomicSoftwareComponentType getComponent();

	Boolean getSupportsMultipleInstantiation();

	EList<RunnableEntity> getRunnables();

	EList<RTEEvent> getEvents();

	EList<InterRunnableVariable> getInterRunnableVariables();

	EList<PortAPIOption> getPortAPIOptions();
}
