/*
 * Stand-in for IBM Rational Test RealTime's launch (launch type
 * com.ibm.rational.testrealtime.ui.run.RTLaunchConfigurationDelegate, run mode): starts the
 * configuration's binary (BINARY_NAME_ATTR, relative to the project's folder when not absolute) in
 * the folder of the project PROJECT_NAME_ATTR, as a plain process of the launch. The test
 * configuration (CONFIG_NAME_ATTR) is left unread: no instrumentation, no Test RealTime report.
 */
package com.ibm.rational.testrealtime.ui.run;

import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.model.LaunchConfigurationDelegate;

public class RTLaunchConfigurationDelegate extends LaunchConfigurationDelegate {

	private static final String ATTR = "com.ibm.rational.testrealtime.ui.run.";

	@Override
	public void launch(ILaunchConfiguration configuration, String mode, ILaunch launch, IProgressMonitor monitor)
			throws CoreException {
		String projectName = configuration.getAttribute(ATTR + "PROJECT_NAME_ATTR", "");
		IPath projectLocation = projectName.isEmpty() ? null
				: ResourcesPlugin.getWorkspace().getRoot().getProject(projectName).getLocation();
		if (projectLocation == null) {
			throw abort("Project " + projectName + " does not exist");
		}
		IPath binary = new Path(configuration.getAttribute(ATTR + "BINARY_NAME_ATTR", ""));
		if (!binary.isAbsolute()) {
			binary = projectLocation.append(binary);
		}
		if (!binary.toFile().isFile()) {
			throw abort("Binary does not exist: " + binary.toOSString());
		}
		Process process = DebugPlugin.exec(new String[] { binary.toOSString() }, projectLocation.toFile());
		DebugPlugin.newProcess(launch, process, binary.lastSegment());
	}

	private static CoreException abort(String message) {
		return new CoreException(new Status(IStatus.ERROR, "com.ibm.rational.testrealtime.ui", message));
	}
}
