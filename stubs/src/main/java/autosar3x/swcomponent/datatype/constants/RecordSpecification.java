/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the model type RecordSpecification;
 * its accessors read and write the EMF feature of the same name.
 */
package autosar3x.swcomponent.datatype.constants;

import autosar3x.util.Features;

import org.eclipse.emf.common.util.EList;

public interface RecordSpecification extends ValueSpecification {
	default EList<ValueSpecification> getElements() {
		return Features.list(this, "elements");
	}
}
