/*
 * Stand-in for Eclipse CDT's ICLanguageSettingEntry: a compiler or linker setting entry (include
 * path, library path, library file).
 */
package org.eclipse.cdt.core.settings.model;

public interface ICLanguageSettingEntry extends ICSettingEntry {
}
