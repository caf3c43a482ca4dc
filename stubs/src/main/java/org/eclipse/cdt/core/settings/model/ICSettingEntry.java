/*
 * Stand-in for Eclipse CDT's ICSettingEntry: one entry of a configuration's settings (an include
 * path, a library, a source folder), a string value with flags.
 */
package org.eclipse.cdt.core.settings.model;

public interface ICSettingEntry {

	/** Flag: the value is a workspace path ("/<project>/folder"), not a file-system path. */
	int VALUE_WORKSPACE_PATH = 8;

	String getValue();

	int getFlags();
}
