/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the model type RPortPrototype; its
 * accessors read and write the EMF feature of the same name.
 */
package autosar3x.swcomponent.components;

import autosar3x.swcomponent.communication.RPortComSpec;
import autosar3x.swcomponent.portinterface.PortInterface;
import autosar3x.util.Features;

import org.eclipse.emf.common.util.EList;

public interface RPortPrototype extends PortPrototype {
	default PortInterface getRequiredInterface() {
		return (PortInterface) Features.get(this, "requiredInterface");
	}

	default EList<RPortComSpec> getRequiredComSpecs() {
		return Features.list(this, "requiredComSpecs");
	}
}
