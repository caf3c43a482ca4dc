/*
 * Stand-in for Eclipse CDT's ICConfigurationDescription: one named configuration of a project
 * description.
 */
package org.eclipse.cdt.core.settings.model;

public interface ICConfigurationDescription {

	String getName();

	String getId();

	/** Makes this the active configuration of its project description. */
	void setActive();
}
