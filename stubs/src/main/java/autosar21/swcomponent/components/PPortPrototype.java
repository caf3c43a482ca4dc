/*
 * Stand-in for Artop's AUTOSAR 2.1 metaclass PPortPrototype: the members the plug-in uses. Its
 * EClass (features, containment, opposites) is in autosar21.ecore.
 */
package autosar21.swcomponent.components;

import autosar21.swcomponent.communication.PPortComSpec;
import autosar21.swcomponent.portinterface.PortInterface;

import org.eclipse.emf.common.util.EList;

public interface PPortPrototype extends PortPrototype {

	PortInterface getProvidedInterface();

	EList<PPortComSpec> getProvidedComSpecs();
}
