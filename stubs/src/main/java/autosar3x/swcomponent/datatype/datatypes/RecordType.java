/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the model type RecordType; its
 * accessors read and write the EMF feature of the same name.
 */
package autosar3x.swcomponent.datatype.datatypes;

import autosar3x.util.Features;

import org.eclipse.emf.common.util.EList;

public interface RecordType extends Datatype {
	default EList<RecordElement> getElements() {
		return Features.list(this, "elements");
	}
}
