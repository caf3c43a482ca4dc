/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the model type PhysicalChannel; its
 * accessors read and write the EMF feature of the same name.
 */
package autosar3x.system.fibex.fibexcore.coretopology;

import autosar3x.genericstructure.infrastructure.identifiable.Identifiable;
import autosar3x.util.Features;

public interface PhysicalChannel extends Identifiable {
	/**
	 * Set through Features by name, not a generated field.
	 */
	default void setCommunicationCluster(CommunicationCluster value) {
		Features.set(this, "communicationCluster", value);
	}
}
