/*
 * Stand-in for Artop's AUTOSAR 2.1 metaclass RecordType: the members the plug-in uses. Its EClass
 * (features, containment, opposites) is in autosar21.ecore.
 */
package autosar21.swcomponent.datatype.datatypes;

import org.eclipse.emf.common.util.EList;

public interface RecordType extends Datatype {

	EList<RecordElement> getElements();
}
