/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the enumeration IntervalTypeEnum (its
 * literals by name; stored in models by name).
 */
package autosar3x.swcomponent.datatype.localconstraints;

public enum IntervalTypeEnum {
	CLOSED, OPEN, INFINITE;

	/** The literal, as in AUTOSAR files: the name. */
	public String getLiteral() {
		return name();
	}
}
