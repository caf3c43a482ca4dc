/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the model type ARPackage; its
 * accessors read and write the EMF feature of the same name.
 */
package autosar3x.genericstructure.infrastructure.autosar;

import autosar3x.genericstructure.infrastructure.ARElement;
import autosar3x.genericstructure.infrastructure.identifiable.Identifiable;
import autosar3x.util.Features;

import org.eclipse.emf.common.util.EList;

public interface ARPackage extends Identifiable {
	default void setAUTOSAR(AUTOSAR value) {
		Features.set(this, "aUTOSAR", value);
	}

	default EList<ARElement> getElements() {
		return Features.list(this, "elements");
	}
}
