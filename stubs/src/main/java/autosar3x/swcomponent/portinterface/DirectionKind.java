/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the enumeration DirectionKind (its
 * literals by name; stored in models by name).
 */
package autosar3x.swcomponent.portinterface;

public enum DirectionKind {
	IN, OUT, INOUT;

	/** The name of the direction as the metamodel spells it: "in", "out" or "inout". */
	public String getName() {
		return name().toLowerCase();
	}
}
