/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the model type
 * SenderReceiverInterface; its accessors read and write the EMF feature of the same name.
 */
package autosar3x.swcomponent.portinterface;

import autosar3x.util.Features;

import org.eclipse.emf.common.util.EList;

public interface SenderReceiverInterface extends PortInterface {
	default EList<DataElementPrototype> getDataElements() {
		return Features.list(this, "dataElements");
	}

	default EList<ModeDeclarationGroupPrototype> getModeGroups() {
		return Features.list(this, "modeGroups");
	}
}
