/*
 * Stand-in for Eclipse CDT's CommonBuilder: the managed-build project builder (id
 * org.eclipse.cdt.managedbuilder.core.genmakebuilder, declared with this class in plugin.xml). A
 * build runs the build of the project's active configuration (CDTProjectManager.build); a clean
 * deletes that configuration's output folder. A project without a CDT description is not built.
 */
package org.eclipse.cdt.managedbuilder.internal.core;

import java.util.Map;

import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IncrementalProjectBuilder;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;

import com.geensoft.cdt.project.CDTProjectManager;

public class CommonBuilder extends IncrementalProjectBuilder {

	@Override
	protected IProject[] build(int kind, Map<String, String> args, IProgressMonitor monitor) {
		IConfiguration active = CDTProjectManager.eINSTANCE.getActiveConfiguration(getProject());
		if (active != null) {
			CDTProjectManager.eINSTANCE.build(getProject(), active.getName(), monitor);
		}
		return null;
	}

	@Override
	protected void clean(IProgressMonitor monitor) throws CoreException {
		IConfiguration active = CDTProjectManager.eINSTANCE.getActiveConfiguration(getProject());
		if (active != null && getProject().getFolder(active.getName()).exists()) {
			getProject().getFolder(active.getName()).delete(true, monitor);
		}
	}
}
