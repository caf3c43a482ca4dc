/*
 * Stand-in for Eclipse CDT's CLibraryPathEntry: a folder the linker searches for libraries.
 */
package org.eclipse.cdt.core.settings.model;

public class CLibraryPathEntry extends ACSettingEntry implements ICLanguageSettingEntry {

	public CLibraryPathEntry(String value, int flags) {
		super(value, flags);
	}
}
