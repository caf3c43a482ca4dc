/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type ArraySpecification: the metaclass ArraySpecification.
 */
package autosar21.swcomponent.datatype.constants;

import org.eclipse.emf.common.util.EList;

public interface ArraySpecification extends ValueSpecification {

	EList<ValueSpecification> getElements();
}
