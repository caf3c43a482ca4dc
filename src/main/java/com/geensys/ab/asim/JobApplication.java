package com.geensys.ab.asim;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.artop.aal.common.metamodel.AutosarReleaseDescriptor;
import org.artop.aal.workspace.preferences.AutosarPreferenceUtil;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.IncrementalProjectBuilder;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.resources.WorkspaceJob;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;

import util.common.TargetTypeEnum;

import autosar21.util.Autosar21ReleaseDescriptor;
import autosar3x.util.Autosar3xReleaseDescriptor;
import core.common.SimulateTarget;
import core.common.compiling.InternalCompiler;
import core.common.projectConfiguration.ConfigurationForCoverageManager;
import core.common.projectConfiguration.ConfigurationForProfilingManager;
import core.common.projectCreation.SimulationProjectCreationManager;
import core.common.scenarioCreation.CScenarioCreationManager;
import core.common.scenarioCreation.IsnScenarioCreationManager;

/**
 * Headless start of the plug-in's jobs, in place of the menus of the host tool. Arguments:
 * {@code [--project <folder>]... <job> <job arguments...>}: each project folder is imported into
 * the workspace (given with -data) and opened, then the job runs with the arguments its menu
 * would pass, and its status is printed. The exit code is 0 when the status is OK.
 */
public class JobApplication implements IApplication {

	public Object start(IApplicationContext context) throws Exception {
		String[] args = (String[]) context.getArguments().get(IApplicationContext.APPLICATION_ARGS);
		int next = 0;
		while (next + 1 < args.length && "--project".equals(args[next])) {
			openProject(args[next + 1]);
			next += 2;
		}
		IStatus status;
		if (next >= args.length) {
			status = new Status(IStatus.ERROR, Activator.PLUGIN_ID, "no job given");
		} else {
			status = run(args[next], Arrays.copyOfRange(args, next + 1, args.length));
		}
		ResourcesPlugin.getWorkspace().save(true, null);
		System.out.println("ASim job " + (next < args.length ? args[next] : "") + ": " + status);
		return status.isOK() ? EXIT_OK : Integer.valueOf(1);
	}

	public void stop() {
	}

	private IStatus run(String job, String[] args) throws Exception {
		switch (job) {
		case "preferences":
			// keys: prints each key's value in the plug-in's preference store
			for (String key : args) {
				System.out.println(key + "=" + Activator.getInstance().getPreferenceStore().getString(key));
			}
			return Status.OK_STATUS;
		case "c-scenario":
			// folder (workspace path), file name
			return schedule(new CScenarioCreationManager(args[0], args[1]));
		case "isn-scenario":
			// folder (workspace path), file name
			return schedule(new IsnScenarioCreationManager(args[0], args[1]));
		case "create-simulation-project":
			// name, component, referenced projects (comma-separated), compiler id (CygwinToolchain or
			// MinGWToolchain), mode (VFBSimulation or SASimulation), release (3.x or 2.1),
			// C sources (comma-separated file-system paths, may be empty), copy instead of link
			return schedule(new SimulationProjectCreationManager(args[0], null, args[1], args[2].split(","), args[3],
					args[4], release(args[5]), list(args[6]), list(args[6]), Boolean.parseBoolean(args[7]), false,
					false));
		case "create-scenario-project":
			// name, component, referenced projects (comma-separated), compiler id
			return schedule(Autosar21ReleaseDescriptor.INSTANCE.equals(AutosarPreferenceUtil.getAutosarRelease(project(args[2].split(",")[0])))
					? new core.autosar21.projectCreation.ScenarioProjectCreationManager(args[0], null, args[1], args[2].split(","), args[3])
					: new core.autosar30.projectCreation.ScenarioProjectCreationManager(args[0], null, args[1], args[2].split(","), args[3]));
		case "build":
			// project name: a full build runs the project's builders (job 2 through ASimBuilder)
			return build(project(args[0]), IncrementalProjectBuilder.FULL_BUILD);
		case "simulate":
			// project name, target type (Interactive, Automatic, Debug or Catia)
			return schedule(new SimulateTarget(project(args[0]), TargetTypeEnum.valueOf(args[1])));
		case "coverage":
			// project name, true or false
			return schedule(new ConfigurationForCoverageManager(project(args[0]), Boolean.valueOf(args[1])));
		case "profiling":
			// project name, true or false
			return schedule(new ConfigurationForProfilingManager(project(args[0]), Boolean.valueOf(args[1])));
		case "fmu":
			// project name, directory (file-system path)
			return schedule(Autosar21ReleaseDescriptor.INSTANCE.equals(AutosarPreferenceUtil.getAutosarRelease(project(args[0])))
					? new core.autosar21.GenerateFMU(project(args[0]), args[1])
					: new core.autosar30.GenerateFMU(project(args[0]), new Path(args[1])));
		case "compile":
			// project name, target type
			return InternalCompiler.eINSTANCE.compile(project(args[0]), TargetTypeEnum.valueOf(args[1]),
					new ArrayList<String>(), new NullProgressMonitor());
		default:
			return new Status(IStatus.ERROR, Activator.PLUGIN_ID, "unknown job " + job);
		}
	}

	private static IStatus schedule(WorkspaceJob job) throws InterruptedException {
		job.schedule();
		job.join();
		return job.getResult();
	}

	private static IStatus build(IProject project, int kind) {
		try {
			project.build(kind, new NullProgressMonitor());
			return Status.OK_STATUS;
		} catch (OperationCanceledException e) {
			return Status.CANCEL_STATUS;
		} catch (CoreException e) {
			return e.getStatus();
		}
	}

	private static AutosarReleaseDescriptor release(String name) {
		return "2.1".equals(name) ? Autosar21ReleaseDescriptor.INSTANCE : Autosar3xReleaseDescriptor.INSTANCE;
	}

	private static List<String> list(String commaSeparated) {
		return commaSeparated.isEmpty() ? new ArrayList<String>() : new ArrayList<String>(Arrays.asList(commaSeparated.split(",")));
	}

	private static IProject project(String name) {
		return ResourcesPlugin.getWorkspace().getRoot().getProject(name);
	}

	/** Imports the project folder (its .project, or a new project named after the folder) and opens it. */
	private static void openProject(String folder) throws CoreException {
		IWorkspace workspace = ResourcesPlugin.getWorkspace();
		File location = new File(folder).getAbsoluteFile();
		File dotProject = new File(location, ".project");
		IProjectDescription description = dotProject.isFile()
				? workspace.loadProjectDescription(new Path(dotProject.getPath()))
				: workspace.newProjectDescription(location.getName());
		IProject project = workspace.getRoot().getProject(description.getName());
		if (!project.exists()) {
			description.setLocation(new Path(location.getPath()));
			project.create(description, null);
		}
		project.open(null);
	}
}
