/*
 * Stand-in for Eclipse CDT's ICProjectDescription: a project's build description, its named
 * configurations and the active one. It is a writable copy: changes count once
 * CDTProjectManager.saveProjectDescription stores it.
 */
package org.eclipse.cdt.core.settings.model;

public interface ICProjectDescription {

	/** The configuration of that name, or null. */
	ICConfigurationDescription getConfigurationByName(String name);

	/** The active configuration; null until one is set active or the description is first saved. */
	ICConfigurationDescription getActiveConfiguration();
}
