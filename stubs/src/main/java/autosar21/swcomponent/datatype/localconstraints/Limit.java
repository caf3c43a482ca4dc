/*
 * Stand-in for the AUTOSAR 2.1 metamodel (Artop autosar21) type Limit: the metaclass Limit.
 */
package autosar21.swcomponent.datatype.localconstraints;

import autosar21.genericstructure.infrastructure.ARObject;

public interface Limit extends ARObject {

	IntervalTypeEnum getIntervalType();

	String getValue();

	/** The same as {@link #getValue()}. */
	String getText();
}
