/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type RecordSpecification: the metaclass RecordSpecification.
 */
package autosar21.swcomponent.datatype.constants;

import org.eclipse.emf.common.util.EList;

public interface RecordSpecification extends ValueSpecification {

	EList<ValueSpecification> getElements();
}
