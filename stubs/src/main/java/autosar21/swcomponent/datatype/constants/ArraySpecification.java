/*
 * Stand-in for Artop's AUTOSAR 2.1 metaclass ArraySpecification: the members the plug-in uses. Its
 * EClass (features, containment, opposites) is in autosar21.ecore.
 */
package autosar21.swcomponent.datatype.constants;

import org.eclipse.emf.common.util.EList;

public interface ArraySpecification extends ValueSpecification {

	EList<ValueSpecification> getElements();
}
