/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the enumeration ModeActivationKind
 * (its literals by name; stored in models by name).
 */
package autosar3x.swcomponent.swcinternalbehavior.rteevents;

public enum ModeActivationKind {
	ENTRY(0),
	EXIT(1);

	private final int value;

	ModeActivationKind(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}
}
