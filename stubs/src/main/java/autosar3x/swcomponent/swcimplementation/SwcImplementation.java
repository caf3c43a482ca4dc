/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the model type SwcImplementation; its
 * accessors read and write the EMF feature of the same name.
 */
package autosar3x.swcomponent.swcimplementation;

import autosar3x.commonstructure.implementation.Implementation;
import autosar3x.swcomponent.swcinternalbehavior.InternalBehavior;
import autosar3x.util.Features;

public interface SwcImplementation extends Implementation {
	default InternalBehavior getBehavior() {
		return (InternalBehavior) Features.get(this, "behavior");
	}
}
