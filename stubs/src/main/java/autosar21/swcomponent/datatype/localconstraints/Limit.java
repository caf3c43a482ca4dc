/*
 * Stand-in for Artop's AUTOSAR 2.1 metaclass Limit: the members the plug-in uses. Its EClass
 * (features, containment, opposites) is in autosar21.ecore.
 */
package autosar21.swcomponent.datatype.localconstraints;

import autosar21.genericstructure.infrastructure.ARObject;

public interface Limit extends ARObject {

	IntervalTypeEnum getIntervalType();

	String getValue();

	/** The same as {@link #getValue()}. */
	String getText();
}
