/*
 * Stand-in for Eclipse CDT's local C/C++ application launch delegate (delegate
 * org.eclipse.cdt.cdi.launch.localCLaunch of the launch type
 * org.eclipse.cdt.launch.applicationLaunchType, run and debug modes): starts the configuration's
 * program (PROGRAM_NAME, relative to the project's folder when not absolute) with its arguments
 * (PROGRAM_ARGUMENTS, split as a command line: double quotes group) in its working directory
 * (WORKING_DIRECTORY; none: the folder of the project PROJECT_ATTR) with the configuration's
 * environment, as a plain process of the launch. No debugger is here: the debug mode runs the
 * program the same way, and the debugger attributes are left unread.
 */
package org.eclipse.cdt.launch.internal;

import java.io.File;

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

public class LocalCDILaunchDelegate extends LaunchConfigurationDelegate {

	private static final String ATTR = "org.eclipse.cdt.launch.";

	@Override
	public void launch(ILaunchConfiguration configuration, String mode, ILaunch launch, IProgressMonitor monitor)
			throws CoreException {
		String projectName = configuration.getAttribute(ATTR + "PROJECT_ATTR", "");
		IPath projectLocation = projectName.isEmpty() ? null
				: ResourcesPlugin.getWorkspace().getRoot().getProject(projectName).getLocation();
		if (projectLocation == null) {
			throw abort("Project " + projectName + " does not exist");
		}
		IPath program = new Path(configuration.getAttribute(ATTR + "PROGRAM_NAME", ""));
		if (!program.isAbsolute()) {
			program = projectLocation.append(program);
		}
		if (!program.toFile().isFile()) {
			throw abort("Program file does not exist: " + program.toOSString());
		}
		String workingDirectory = configuration.getAttribute(ATTR + "WORKING_DIRECTORY", (String) null);
		File directory = workingDirectory != null ? new File(workingDirectory) : projectLocation.toFile();
		String[] arguments = DebugPlugin.parseArguments(configuration.getAttribute(ATTR + "PROGRAM_ARGUMENTS", ""));
		String[] commandLine = new String[arguments.length + 1];
		commandLine[0] = program.toOSString();
		System.arraycopy(arguments, 0, commandLine, 1, arguments.length);
		Process process = DebugPlugin.exec(commandLine, directory,
				DebugPlugin.getDefault().getLaunchManager().getEnvironment(configuration));
		DebugPlugin.newProcess(launch, process, program.lastSegment());
	}

	private static CoreException abort(String message) {
		return new CoreException(new Status(IStatus.ERROR, "org.eclipse.cdt.launch", message));
	}
}
