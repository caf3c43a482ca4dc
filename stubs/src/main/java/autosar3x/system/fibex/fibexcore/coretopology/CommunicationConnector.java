/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the model type CommunicationConnector;
 * its accessors read and write the EMF feature of the same name.
 */
package autosar3x.system.fibex.fibexcore.coretopology;

import autosar3x.genericstructure.infrastructure.identifiable.Identifiable;
import autosar3x.util.Features;

/**
 * Accessors use Features; generated EMF interfaces declare them abstract.
 */
public interface CommunicationConnector extends Identifiable {
	default void setChannel(PhysicalChannel value) {
		Features.set(this, "channel", value);
	}

	/**
	 * Unlike a generated EMF setter, this one goes through Features by name.
	 */
	default void setEcuInstance(EcuInstance value) {
		Features.set(this, "ecuInstance", value);
	}
}
