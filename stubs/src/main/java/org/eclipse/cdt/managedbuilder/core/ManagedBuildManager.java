/*
 * Stand-in for Eclipse CDT's ManagedBuildManager: only the way from a configuration description
 * to its build configuration (in this stand-in both are the same Configuration object).
 */
package org.eclipse.cdt.managedbuilder.core;

import org.eclipse.cdt.core.settings.model.ICConfigurationDescription;
import org.eclipse.cdt.managedbuilder.internal.core.Configuration;

public final class ManagedBuildManager {

	private ManagedBuildManager() {
	}

	public static IConfiguration getConfigurationForDescription(ICConfigurationDescription description) {
		// The cast throws for any other description class; CDT returns null for a non-managed one.
		return (Configuration) description;
	}
}
