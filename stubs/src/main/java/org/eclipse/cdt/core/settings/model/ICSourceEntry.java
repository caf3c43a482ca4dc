/*
 * Stand-in for Eclipse CDT's ICSourceEntry: a source folder of a configuration (its full
 * workspace path) with the paths excluded from it.
 */
package org.eclipse.cdt.core.settings.model;

import org.eclipse.core.runtime.IPath;

public interface ICSourceEntry extends ICSettingEntry {

	IPath getFullPath();

	IPath[] getExclusionPatterns();
}
