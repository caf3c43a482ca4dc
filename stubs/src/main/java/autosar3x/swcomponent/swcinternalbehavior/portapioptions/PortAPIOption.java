/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the model type PortAPIOption; its
 * accessors read and write the EMF feature of the same name.
 */
package autosar3x.swcomponent.swcinternalbehavior.portapioptions;

import autosar3x.genericstructure.infrastructure.ARObject;
import autosar3x.swcomponent.components.PortPrototype;
import autosar3x.swcomponent.datatype.constants.PrimitiveSpecification;
import autosar3x.util.Features;

import org.eclipse.emf.common.util.EList;

public interface PortAPIOption extends ARObject {
	default PortPrototype getPort() {
		return (PortPrototype) Features.get(this, "port");
	}

	default EList<PrimitiveSpecification> getPortArgValues() {
		return Features.list(this, "portArgValues");
	}
}
