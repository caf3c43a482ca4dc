/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type PPortPrototype: the metaclass PPortPrototype.
 */
package autosar21.swcomponent.components;

import autosar21.swcomponent.communication.PPortComSpec;
import autosar21.swcomponent.portinterface.PortInterface;
import org.eclipse.emf.common.util.EList;

public interface PPortPrototype extends PortPrototype {

	PortInterface getProvidedInterface();

	EList<PPortComSpec> getProvidedComSpecs();
}
