/*
 * Stand-in for Artop's AUTOSAR 2.1 metaclass RecordSpecification: the members the plug-in uses.
 * Its EClass (features, containment, opposites) is in autosar21.ecore.
 */
package autosar21.swcomponent.datatype.constants;

import org.eclipse.emf.common.util.EList;

public interface RecordSpecification extends ValueSpecification {

	EList<ValueSpecification> getElements();
}
