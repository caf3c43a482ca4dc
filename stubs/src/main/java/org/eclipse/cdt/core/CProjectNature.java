/*
 * Stand-in for Eclipse CDT's CProjectNature: the C project nature (id org.eclipse.cdt.core.cnature,
 * to be declared with this class in plugin.xml; it configures nothing) and the static helper that
 * adds a nature id to a project's description.
 */
package org.eclipse.cdt.core;

import java.util.Arrays;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.IProjectNature;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;

public class CProjectNature implements IProjectNature {

	public static final String C_NATURE_ID = "org.eclipse.cdt.core.cnature";

	private IProject project;

	/** Appends the nature id to the project's natures, unless the project has it already. */
	public static void addNature(IProject project, String natureId, IProgressMonitor monitor) throws CoreException {
		IProjectDescription description = project.getDescription();
		String[] natures = description.getNatureIds();
		if (!Arrays.asList(natures).contains(natureId)) {
			String[] newNatures = Arrays.copyOf(natures, natures.length + 1);
			newNatures[natures.length] = natureId;
			description.setNatureIds(newNatures);
			project.setDescription(description, monitor);
		}
	}

	@Override
	public void configure() {
	}

	@Override
	public void deconfigure() {
	}

	@Override
	public IProject getProject() {
		return project;
	}

	@Override
	public void setProject(IProject project) {
		this.project = project;
	}
}
