/*
 * Stand-in for Artop's AUTOSAR 2.1 metaclass RPortPrototype: the members the plug-in uses. Its
 * EClass (features, containment, opposites) is in autosar21.ecore.
 */
package autosar21.swcomponent.components;

import autosar21.swcomponent.communication.RPortComSpec;
import autosar21.swcomponent.portinterface.PortInterface;

import org.eclipse.emf.common.util.EList;

public interface RPortPrototype extends PortPrototype {

	PortInterface getRequiredInterface();

	EList<RPortComSpec> getRequiredComSpecs();
}
