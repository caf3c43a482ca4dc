/*
 * Stand-in for Artop's AUTOSAR project nature (id org.artop.aal.workspace.autosarnature, declared
 * in plugin.xml): it marks a project as an AUTOSAR project and configures nothing.
 */
package org.artop.aal.workspace.natures;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectNature;

public class AutosarNature implements IProjectNature {

	private IProject project;

	public void configure() {
	}

	public void deconfigure() {
	}

	public IProject getProject() {
		return project;
	}

	public void setProject(IProject project) {
		this.project = project;
	}
}
