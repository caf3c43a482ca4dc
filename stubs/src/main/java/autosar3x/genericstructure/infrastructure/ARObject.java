/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the abstract type ARObject.
 */
package autosar3x.genericstructure.infrastructure;

import org.eclipse.emf.ecore.EObject;

public interface ARObject extends EObject {
}
