/*
 * Stand-in for Artop's AUTOSAR 2.1 enumeration RealTypeEncodingEnum: its literals (value, name and
 * literal as in the EEnum of autosar21.ecore).
 */
package autosar21.swcomponent.datatype.datatypes;

import org.eclipse.emf.common.util.Enumerator;

/**
 * get here matches an Enumerator by name; EMF-generated enums offer get(String), getByName and
 * get(int) instead.
 */
public enum RealTypeEncodingEnum implements Enumerator {
	SINGLE(0, "SINGLE", "SINGLE"),
	DOUBLE(1, "DOUBLE", "DOUBLE");

	private final int value;
	private final String name;
	private final String literal;

	RealTypeEncodingEnum(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	/** The constant for a stored value: a literal of the loaded EEnum (after XMI load) or a constant. */
	public static RealTypeEncodingEnum get(Enumerator stored) {
		for (RealTypeEncodingEnum constant : values()) {
			if (stored != null && constant.name.equals(stored.getName())) {
				return constant;
			}
		}
		return null;
	}

	@Override
	public int getValue() {
		return value;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public String getLiteral() {
		return literal;
	}

	@Override
	public String toString() {
		return literal;
	}
}
