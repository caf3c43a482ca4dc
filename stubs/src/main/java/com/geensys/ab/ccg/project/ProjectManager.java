/*
 * Stand-in for the host tool's code generator library (CCG): com.geensys.ab.ccg.project.
 * ProjectManager, which marks projects as CCG (code generator) projects. The mark is the persistent
 * project property QualifiedName("com.geensys.ab.ccg", "ccg") = "true".
 */
package com.geensys.ab.ccg.project;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.QualifiedName;

import com.geensys.ab.common.PlatformLogUtil;

public final class ProjectManager {

	public static final ProjectManager instance = new ProjectManager();

	private static final QualifiedName CCG = new QualifiedName("com.geensys.ab.ccg", "ccg");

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
	}

	public void unsetCCG(IProject project) {
		mark(project, null);
	}

	private static void mark(IProject project, String value) {
		try {
			project.setPersistentProperty(CCG, value);
		} catch (CoreException e) {
			PlatformLogUtil.logAsError(ResourcesPlugin.getPlugin(), e);
		}
	}
}
