/*
 * Stand-in for Artop's AUTOSAR 2.1 abstract metaclass ARObject: the members the plug-in uses. Its
 * EClass (features, containment, opposites) is in autosar21.ecore.
 */
package autosar21.genericstructure.infrastructure;

import org.eclipse.emf.ecore.EObject;

public interface ARObject extends EObject {
}
