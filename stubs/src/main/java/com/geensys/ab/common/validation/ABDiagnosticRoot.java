/*
 * Stand-in for the host tool's common library: com.geensys.ab.common.validation.ABDiagnosticRoot,
 * the result of one ABDiagnostician.validate run: the diagnostics the rule scripts reported.
 */
package com.geensys.ab.common.validation;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;

import com.geensys.ab.common.PlatformLogUtil;
import com.geensys.ab.common.validation.iresource.IResourceDiagnostic;

public class ABDiagnosticRoot {

	private final List<IResourceDiagnostic> diagnostics = new ArrayList<>();

	void add(IResourceDiagnostic diagnostic) {
		diagnostics.add(diagnostic);
	}

	/** Writes each diagnostic as a marker on its resource; a failure is logged and the others go on. */
	public void createMarkers() {
		for (IResourceDiagnostic diagnostic : diagnostics) {
			try {
				diagnostic.createMarker();
			} catch (CoreException e) {
				PlatformLogUtil.logAsError(ResourcesPlugin.getPlugin(), e);
			}
		}
	}
}
