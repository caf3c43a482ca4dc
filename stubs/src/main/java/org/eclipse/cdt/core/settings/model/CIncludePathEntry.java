/*
 * Stand-in for Eclipse CDT's CIncludePathEntry: an include path of the C or C++ compiler.
 */
package org.eclipse.cdt.core.settings.model;

public class CIncludePathEntry extends ACSettingEntry implements ICLanguageSettingEntry {

	public CIncludePathEntry(String value, int flags) {
		super(value, flags);
	}
}
