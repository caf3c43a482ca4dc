/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the model type Limit; its accessors
 * read and write the EMF feature of the same name.
 */
package autosar3x.swcomponent.datatype.localconstraints;

import autosar3x.genericstructure.infrastructure.ARObject;
import autosar3x.util.Features;

public interface Limit extends ARObject {
	default String getValue() {
		return (String) Features.get(this, "value");
	}

	default IntervalTypeEnum getIntervalType() {
		return (IntervalTypeEnum) Features.get(this, "intervalType");
	}

	/** The limit's text, that is its value. */
	default String getText() {
		return getValue();
	}
}
