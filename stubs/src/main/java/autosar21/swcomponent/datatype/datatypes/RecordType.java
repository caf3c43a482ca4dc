/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type RecordType: the metaclass RecordType.
 */
package autosar21.swcomponent.datatype.datatypes;

import org.eclipse.emf.common.util.EList;

public interface RecordType extends Datatype {

	EList<RecordElement> getElements();
}
