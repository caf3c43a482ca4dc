/*
 * Stand-in for Eclipse CDT's CLibraryFileEntry: a library the linker links (a name such as "acm").
 */
package org.eclipse.cdt.core.settings.model;

public class CLibraryFileEntry extends ACSettingEntry implements ICLanguageSettingEntry {

	public CLibraryFileEntry(String value, int flags) {
		super(value, flags);
	}
}
