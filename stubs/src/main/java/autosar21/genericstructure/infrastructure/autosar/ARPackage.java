/*
 * Stand-in for Artop's AUTOSAR 2.1 metaclass ARPackage: the members the plug-in uses. Its EClass
 * (features, containment, opposites) is in autosar21.ecore.
 */
package autosar21.genericstructure.infrastructure.autosar;

import autosar21.genericstructure.infrastructure.ARElement;
import autosar21.genericstructure.infrastructure.identifiable.Identifiable;

import org.eclipse.emf.common.util.EList;

public interface ARPackage extends Identifiable {

	void setAUTOSAR(AUTOSAR value);

	EList<ARElement> getElements();
}
