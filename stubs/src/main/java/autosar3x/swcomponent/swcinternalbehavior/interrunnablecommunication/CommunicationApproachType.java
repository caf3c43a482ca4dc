/*
 * Stand-in for the AUTOSAR 3.x metamodel (Artop autosar3x): the enumeration
 * CommunicationApproachType (its literals by name; stored in models by name).
 */
package autosar3x.swcomponent.swcinternalbehavior.interrunnablecommunication;

public enum CommunicationApproachType {
	EXPLICIT, IMPLICIT;

	/** The literal, as in AUTOSAR files: the name. */
	public String getLiteral() {
		return name();
	}
}
