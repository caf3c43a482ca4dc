/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type ARObject: the abstract metaclass ARObject.
 */
package autosar21.genericstructure.infrastructure;

import org.eclipse.emf.ecore.EObject;

public interface ARObject extends EObject {
}
