/*
 * Stand-in for Eclipse CDT's CSourceEntry: a source folder (full workspace path) with its
 * exclusion patterns.
 */
package org.eclipse.cdt.core.settings.model;

import java.util.Arrays;

import org.eclipse.core.runtime.IPath;

public class CSourceEntry extends ACSettingEntry implements ICSourceEntry {

	private final IPath fullPath;
	private final IPath[] exclusions;

	public CSourceEntry(IPath fullPath, IPath[] exclusions, int flags) {
		super(fullPath.toString(), flags);
		this.fullPath = fullPath;
		this.exclusions = exclusions == null ? new IPath[0] : exclusions.clone();
	}

	@Override
	public IPath getFullPath() {
		return fullPath;
	}

	@Override
	public IPath[] getExclusionPatterns() {
		return exclusions.clone();
	}

	@Override
	public boolean equals(Object other) {
		return super.equals(other) && Arrays.equals(exclusions, ((CSourceEntry) other).exclusions);
	}

	@Override
	public int hashCode() {
		return super.hashCode() * 31 + Arrays.hashCode(exclusions);
	}
}
