/*
 * Stand-in for Eclipse CDT's ACSettingEntry: the shared base of the setting entries, a value and
 * its flags; two entries of the same class, value and flags are equal.
 */
package org.eclipse.cdt.core.settings.model;

public abstract class ACSettingEntry implements ICSettingEntry {

	private final String value;
	private final int flags;

	protected ACSettingEntry(String value, int flags) {
		this.value = value;
		this.flags = flags;
	}

	@Override
	public String getValue() {
		return value;
	}

	@Override
	public int getFlags() {
		return flags;
	}

	@Override
	public boolean equals(Object other) {
		return other != null && other.getClass() == getClass() && value.equals(((ACSettingEntry) other).value)
				&& flags == ((ACSettingEntry) other).flags;
	}

	@Override
	public int hashCode() {
		return value.hashCode() * 31 + flags;
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + "[" + value + ", flags " + flags + "]";
	}
}
