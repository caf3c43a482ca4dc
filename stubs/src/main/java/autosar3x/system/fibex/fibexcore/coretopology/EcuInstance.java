/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the model type EcuInstance; its
 * accessors read and write the EMF feature of the same name.
 */
package autosar3x.system.fibex.fibexcore.coretopology;

import autosar3x.system.fibex.fibexcore.FibexElement;
import autosar3x.util.Features;

import org.eclipse.emf.common.util.EList;

public interface EcuInstance extends FibexElement {
	/**
	 * Read through Features by name, not a generated field.
	 */
	default EList<CommunicationConnector> getConnectors() {
		return Features.list(this, "connectors");
	}
}
