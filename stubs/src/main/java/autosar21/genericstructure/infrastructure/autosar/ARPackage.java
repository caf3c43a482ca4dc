/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type ARPackage: the metaclass ARPackage.
 */
package autosar21.genericstructure.infrastructure.autosar;

import autosar21.genericstructure.infrastructure.ARElement;
import autosar21.genericstructure.infrastructure.identifiable.Identifiable;
import org.eclipse.emf.common.util.EList;

public interface ARPackage extends Identifiable {

	void setAUTOSAR(AUTOSAR value);

	EList<ARElement> getElements();
}
