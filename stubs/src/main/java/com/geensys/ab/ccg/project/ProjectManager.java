/*
 * Stand-in for the host tool's code generator library (CCG): com.geensys.ab.ccg.project.
 * ProjectManager, which makes projects CCG (code generator) projects: Java projects, whose source
 * folder holds the .mt templates (the caller then sets the Java class path). The mark is the
 * persistent project property QualifiedName("com.geensys.ab.ccg", "ccg") = "true"; setCCG also adds
 * the Java nature, unsetCCG removes it again.
 */
package com.geensys.ab.ccg.project;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.QualifiedName;

import com.geensys.ab.common.PlatformLogUtil;

public final class ProjectManager {

	public static final ProjectManager instance = new ProjectManager();

	private static final QualifiedName CCG = new QualifiedName("com.geensys.ab.ccg", "ccg");
	private static final String JAVA_NATURE = "org.eclipse.jdt.core.javanature";

	private ProjectManager() {
	}

	/** Whether the project is marked; false for a closed or missing project. */
	public boolean isCCG(IProject project) {
		try {
			return "true".equals(project.getPersistentProperty(CCG));
		} catch (CoreException e) {
			return false;
		}
	}

	public void setCCG(IProject project) {
		mark(project, "true");
		javaNature(project, true);
	}

	public void unsetCCG(IProject project) {
		mark(project, null);
		javaNature(project, false);
	}

	/** Adds or removes the Java nature (whose (de)configuration adds or removes the Java builder). */
	private static void javaNature(IProject project, boolean add) {
		try {
			IProjectDescription description = project.getDescription();
			List<String> natures = new ArrayList<>(Arrays.asList(description.getNatureIds()));
			if (natures.contains(JAVA_NATURE) != add) {
				if (add) {
					natures.add(JAVA_NATURE);
				} else {
					natures.remove(JAVA_NATURE);
				}
				description.setNatureIds(natures.toArray(new String[0]));
				project.setDescription(description, null);
			}
		} catch (CoreException e) {
			PlatformLogUtil.logAsError(ResourcesPlugin.getPlugin(), e);
		}
	}

	private static void mark(IProject project, String value) {
		try {
			project.setPersistentProperty(CCG, value);
		} catch (CoreException e) {
			PlatformLogUtil.logAsError(ResourcesPlugin.getPlugin(), e);
		}
	}
}
