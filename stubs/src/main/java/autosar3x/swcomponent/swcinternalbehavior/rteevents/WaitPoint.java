/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the model type WaitPoint; its
 * accessors read and write the EMF feature of the same name.
 */
package autosar3x.swcomponent.swcinternalbehavior.rteevents;

import autosar3x.genericstructure.infrastructure.identifiable.Identifiable;
import autosar3x.util.Features;

public interface WaitPoint extends Identifiable {
	default RTEEvent getTrigger() {
		return (RTEEvent) Features.get(this, "trigger");
	}
}
