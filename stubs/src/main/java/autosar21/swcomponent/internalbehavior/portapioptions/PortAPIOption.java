/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type PortAPIOption: the metaclass PortAPIOption.
 */
package autosar21.swcomponent.internalbehavior.portapioptions;

import autosar21.genericstructure.infrastructure.ARObject;
import autosar21.swcomponent.components.PortPrototype;
import autosar21.swcomponent.datatype.constants.PrimitiveSpecification;
import org.eclipse.emf.common.util.EList;

public interface PortAPIOption extends ARObject {

	PortPrototype getPort();

	EList<PrimitiveSpecification> getPortArgValues();
}
