/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type RPortPrototype: the metaclass RPortPrototype.
 */
package autosar21.swcomponent.components;

import autosar21.swcomponent.communication.RPortComSpec;
import autosar21.swcomponent.portinterface.PortInterface;
import org.eclipse.emf.common.util.EList;

public interface RPortPrototype extends PortPrototype {

	PortInterface getRequiredInterface();

	EList<RPortComSpec> getRequiredComSpecs();
}
