/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the model type PPortPrototype; its
 * accessors read and write the EMF feature of the same name.
 */
package autosar3x.swcomponent.components;

import autosar3x.swcomponent.communication.PPortComSpec;
import autosar3x.swcomponent.portinterface.PortInterface;
import autosar3x.util.Features;

import org.eclipse.emf.common.util.EList;

public interface PPortPrototype extends PortPrototype {
	default PortInterface getProvidedInterface() {
		return (PortInterface) Features.get(this, "providedInterface");
	}

	default EList<PPortComSpec> getProvidedComSpecs() {
		return Features.list(this, "providedComSpecs");
	}
}
