/*
 * Runs as an Equinox application. It imports and opens each --project folder into the workspace,
 * dispatches the next argument as a job name to the matching manager, job or direct call, prints
 * the resulting status and maps it to the exit code. Most jobs are WorkspaceJobs run through
 * schedule, which blocks until they end. Several jobs then also join the auto-build family, so the
 * build started by their resource changes has ended before the workspace is saved and the
 * application returns. Projects are looked up by name only, so a job's project must have been
 * opened by a --project option or already be in the workspace from an earlier run.
 */
package com.geensys.ab.asim;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.artop.aal.common.metamodel.AutosarReleaseDescriptor;
import org.artop.aal.workspace.preferences.AutosarPreferenceUtil;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.IncrementalProjectBuilder;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.resources.WorkspaceJob;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.model.IProcess;
import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;

import util.common.FileManagement;
import util.common.TargetTypeEnum;

import com.geensys.ab.common.validation.ABDiagnostician;

import autosar21.util.Autosar21ReleaseDescriptor;
import autosar3x.util.Autosar3xReleaseDescriptor;
import core.autosar30.rules.ResultReportRules;
import core.common.SimulateTarget;
import core.common.asimDocumentGeneration.ASimDocumentationGenerator;
import core.common.builder.ASimWrapperBuilder;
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
		// Only leading --project pairs are taken. For "--project A --project B build B clean", A
		// and B are opened and next stops at 4, on build. A trailing --project with no folder is
		// not consumed, so it becomes the job name and ends as an unknown job.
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
		// The workspace is saved whatever the status, so imported projects and the job's changes
		// stay in the -data folder for the next run.
		ResourcesPlugin.getWorkspace().save(true, null);
		System.out.println("ASim job " + (next < args.length ? args[next] : "") + ": " + status);
		// isOK holds only for OK severity, so a warning, a cancel or an error all give exit code
		// 1.
		return status.isOK() ? EXIT_OK : Integer.valueOf(1);
	}

	public void stop() {
	}

	private IStatus run(String job, String[] args) throws Exception {
		// Each job reads its arguments by fixed index. A job given too few arguments throws
		// ArrayIndexOutOfBoundsException out of start rather than returning an error status.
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
			// [, location (file-system path; none: the default place in the workspace)]. The
			// auto-build of the imported projects ends first, as the host's workspace is settled
			// when its wizard runs. The job ends with a clean build; the auto-build that follows it
			// is the project's first build, waited for here as the host lets it run.
			Job.getJobManager().join(ResourcesPlugin.FAMILY_AUTO_BUILD, null);
			// Index trace: 0 name, 1 component, 2 referenced projects, 3 compiler id, 4 mode, 5
			// release, 6 C sources (turned into two separate lists by two list calls), 7 copy
			// flag, and the optional 8 location.
			IStatus created = schedule(new SimulationProjectCreationManager(args[0], location(args, 8), args[1],
					args[2].split(","), args[3], args[4], release(args[5]), list(args[6]), list(args[6]),
					Boolean.parseBoolean(args[7]), false, false));
			Job.getJobManager().join(ResourcesPlugin.FAMILY_AUTO_BUILD, null);
			return created;
		case "create-scenario-project":
			// name, component, referenced projects (comma-separated), compiler id [, location (file-system
			// path; none: the default place in the workspace)]; the release is the first referenced project's
			return schedule(Autosar21ReleaseDescriptor.INSTANCE.equals(AutosarPreferenceUtil.getAutosarRelease(project(args[2].split(",")[0])))
					? new core.autosar21.projectCreation.ScenarioProjectCreationManager(args[0], location(args, 4), args[1], args[2].split(","), args[3])
					: new core.autosar30.projectCreation.ScenarioProjectCreationManager(args[0], location(args, 4), args[1], args[2].split(","), args[3]));
		case "build":
			// project name [clean | incremental]: a full build runs the project's builders (target
			// generation through ASimBuilder); "clean" cleans them first, as the host's Project > Clean
			// and the project creation's last step do (ASimBuilder then regenerates the target); "incremental" builds
			// the changes since the last build, as the host does after an edit. Files edited
			// outside the workspace since the last run are seen first, as the host's refresh does.
			ResourcesPlugin.getWorkspace().getRoot().refreshLocal(IResource.DEPTH_INFINITE, null);
			// With "clean", the clean build runs first and a failure returns its status without
			// building. The build after it is a full one, because only "incremental" selects
			// INCREMENTAL_BUILD; any other second word also means a full build.
			if (args.length > 1 && "clean".equals(args[1])) {
				IStatus cleaned = build(project(args[0]), IncrementalProjectBuilder.CLEAN_BUILD);
				if (!cleaned.isOK()) {
					return cleaned;
				}
			}
			return build(project(args[0]), args.length > 1 && "incremental".equals(args[1])
					? IncrementalProjectBuilder.INCREMENTAL_BUILD : IncrementalProjectBuilder.FULL_BUILD);
		case "wrapper":
			// project name, target type (Interactive, Automatic, Debug or Catia) [, C scenario matrix
			// ("{{a,b},{c}}": series of scenario functions run side by side) [, C scenario map
			// ("a>file;b>file": their files) [, target directory (Catia; none: the project's folder)]]]:
			// the target parameters as the menu sets them (no model validation, no RTRT, no ISN
			// scenario, logging on in the project's Log folder, file names after the project), then
			// the wrapper build of the project's release; then the project's C problems
			// (CDT problem markers), as the host's Problems view shows them, and the end of the
			// auto-build that the job's changes start
			util.common.TargetParameters wrapperTarget = new util.common.TargetParameters();
			wrapperTarget.setProject(project(args[0]));
			wrapperTarget.setTargetType(TargetTypeEnum.valueOf(args[1]));
			wrapperTarget.setScenarioCMatrix(args.length > 2 ? args[2] : "");
			wrapperTarget.setScenarioCMap(args.length > 3 ? args[3] : "");
			wrapperTarget.setScenarioIsnMatrix("");
			wrapperTarget.setScenarioIsnMap("");
			wrapperTarget.setLogEnable(true);
			wrapperTarget.setDefaultFileName(args[0]);
			// With no fifth argument, the target directory is the project's file-system location
			// as a string.
			wrapperTarget.setTargetDirectory(args.length > 4 ? args[4] : project(args[0]).getLocation().toString());
			// The job records the files it generates in the project's wrapper builder, so that the
			// ASim builder does not take them for the user's edits of the simulation project; in the
			// host that builder has run earlier in the session, here it runs first (a full build:
			// the job then regenerates the whole wrapper, as it does with no builder).
			project(args[0]).build(IncrementalProjectBuilder.FULL_BUILD, ASimWrapperBuilder.BUILDER_ID, null, null);
			IStatus wrapped = schedule(Autosar21ReleaseDescriptor.INSTANCE.equals(AutosarPreferenceUtil.getAutosarRelease(project(args[0])))
					? new core.autosar21.GenerateWrapper(wrapperTarget) : new core.autosar30.GenerateWrapper(wrapperTarget));
			for (IMarker marker : project(args[0]).findMarkers("org.eclipse.cdt.core.problem", true, IResource.DEPTH_INFINITE)) {
				System.out.println(marker.getResource().getFullPath() + ":" + marker.getAttribute(IMarker.LINE_NUMBER, 0) + ": "
						+ marker.getAttribute(IMarker.MESSAGE, ""));
			}
			Job.getJobManager().join(ResourcesPlugin.FAMILY_AUTO_BUILD, null);
			return wrapped;
		case "simulate":
			// project name, target type (Interactive, Automatic, Debug or Catia): the job,
			// then, as the host keeps running while the launched programs run, the wait for their
			// end; their output and exit code are printed, as the host's console shows them. Files
			// made outside the workspace since the last run are seen first, as the host's refresh does.
			ResourcesPlugin.getWorkspace().getRoot().refreshLocal(IResource.DEPTH_INFINITE, null);
			IStatus simulated = schedule(new SimulateTarget(project(args[0]), TargetTypeEnum.valueOf(args[1])));
			// Every launch the launch manager knows is waited for, including any from earlier jobs
			// in the same session. The wait polls every 50 ms while the launch has processes and
			// has not terminated, so a launch without processes is not waited for. The streams are
			// printed only after the end, in one piece each.
			for (ILaunch launch : DebugPlugin.getDefault().getLaunchManager().getLaunches()) {
				while (launch.hasChildren() && !launch.isTerminated()) {
					Thread.sleep(50);
				}
				for (IProcess process : launch.getProcesses()) {
					System.out.print(process.getStreamsProxy().getOutputStreamMonitor().getContents());
					System.out.print(process.getStreamsProxy().getErrorStreamMonitor().getContents());
					// getExitValue is read only after the wait loop above.
					System.out.println(process.getLabel() + " (" + launch.getLaunchMode() + "): exit code " + process.getExitValue());
				}
			}
			return simulated;
		case "coverage":
			// project name, true or false; then the end of the auto-build that the job's changes
			// start, which builds the project again with the new flags after the job's clean
			IStatus covered = schedule(new ConfigurationForCoverageManager(project(args[0]), Boolean.valueOf(args[1])));
			Job.getJobManager().join(ResourcesPlugin.FAMILY_AUTO_BUILD, null);
			return covered;
		case "profiling":
			// project name, true or false; then the end of the auto-build, as for coverage
			IStatus profiled = schedule(new ConfigurationForProfilingManager(project(args[0]), Boolean.valueOf(args[1])));
			Job.getJobManager().join(ResourcesPlugin.FAMILY_AUTO_BUILD, null);
			return profiled;
		case "fmu":
			// project name, directory (file-system path)
			return schedule(Autosar21ReleaseDescriptor.INSTANCE.equals(AutosarPreferenceUtil.getAutosarRelease(project(args[0])))
					? new core.autosar21.GenerateFMU(project(args[0]), args[1])
					: new core.autosar30.GenerateFMU(project(args[0]), new Path(args[1])));
		case "c-code-create":
			// project name, implementation (absolute qualified name, e.g. /Pkg/ControllerImpl): a C
			// skeleton per runnable of its component, Src_C/<component>/<runnable>.c
			return schedule(CCodeJobs.creation(project(args[0]), args[1]));
		case "c-code-link":
			// project name, implementation, then <runnable>=<file>[,<file>]... (file-system paths)
			return schedule(CCodeJobs.link(project(args[0]), args[1], Arrays.copyOfRange(args, 2, args.length)));
		case "compile":
			// project name, target type
			return InternalCompiler.eINSTANCE.compile(project(args[0]), TargetTypeEnum.valueOf(args[1]),
					new ArrayList<String>(), new NullProgressMonitor());
		case "document":
			// project name: the test document of the project's last simulation run
			return document(project(args[0]));
		case "validate":
			// resource (workspace path, "/" for all): the host's validation, then its markers
			return validate(args[0]);
		default:
			return new Status(IStatus.ERROR, Activator.PLUGIN_ID, "unknown job " + job);
		}
	}

	/**
	 * Because the job is joined before its result is read, every job runs in sequence with the
	 * caller. The returned status is the one the job's run produced.
	 */
	private static IStatus schedule(WorkspaceJob job) throws InterruptedException {
		job.schedule();
		job.join();
		return job.getResult();
	}

	/**
	 * Build exceptions are turned into a status so that the clean step can return early. A
	 * CoreException's status carries the builder's error, which start prints and maps to exit code
	 * 1.
	 */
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

	/**
	 * The document of the project's report (REPORT_FILE_NAME in LOG_DIRECTORY), whose results are
	 * read as the report rule script reads them: ResultReportRules is the only code that builds a
	 * TestDescription. The simulation's files, written outside the workspace, are seen first, as
	 * the host's refresh does (as for validate).
	 */
	private static IStatus document(IProject project) throws Exception {
		ResourcesPlugin.getWorkspace().getRoot().refreshLocal(IResource.DEPTH_INFINITE, null);
		// The report path is null when the project lacks the report file name or the log directory
		// setting; that case becomes an error status rather than an exception.
		IPath report = FileManagement.eINSTANCE.getReportPath(project);
		if (report == null) {
			return new Status(IStatus.ERROR, Activator.PLUGIN_ID, "no REPORT_FILE_NAME or LOG_DIRECTORY in " + project.getName());
		}
		// The report's OS path goes through the report rule script's analysis, and its result is
		// the input of the document generator, which runs on this thread.
		new ASimDocumentationGenerator(project, new ResultReportRules().analyseReportJob(report.toOSString())).generate();
		return Status.OK_STATUS;
	}

	/** Validates the resource as the host does (the rule scripts, markers) and prints its markers. */
	private static IStatus validate(String path) throws CoreException {
		IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
		root.refreshLocal(IResource.DEPTH_INFINITE, null);
		IResource resource = root.findMember(path);
		if (resource == null) {
			return new Status(IStatus.ERROR, Activator.PLUGIN_ID, "no resource " + path);
		}
		// The validation runs first; then the markers of the resource and of everything under it
		// are read.
		FileManagement.eINSTANCE.validate(resource);
		for (IMarker marker : resource.findMarkers(ABDiagnostician.MARKER_TYPE, true, IResource.DEPTH_INFINITE)) {
			// The severity indexes the names array: 0 INFO, 1 WARNING, 2 ERROR, the IMarker
			// severity values. A marker with no severity reads as 0 and prints INFO.
			System.out.println(marker.getResource().getFullPath() + ":" + marker.getAttribute(IMarker.LINE_NUMBER, 0) + ": "
					+ new String[] { "INFO", "WARNING", "ERROR" }[marker.getAttribute(IMarker.SEVERITY, 0)] + ": "
					+ marker.getAttribute(IMarker.MESSAGE, ""));
		}
		return Status.OK_STATUS;
	}

	private static AutosarReleaseDescriptor release(String name) {
		// Only the exact string "2.1" selects release 2.1; "3.x", "3.0" or any other text gives
		// 3.x.
		return "2.1".equals(name) ? Autosar21ReleaseDescriptor.INSTANCE : Autosar3xReleaseDescriptor.INSTANCE;
	}

	/** The file-system path args[index], or the empty path (the project's default place) when it is not given. */
	private static IPath location(String[] args, int index) {
		// The optional argument is present when args has more than index entries. For
		// create-simulation-project with nine arguments, index 8 exists and becomes an absolute
		// path, resolved against the working directory.
		return args.length > index ? new Path(new File(args[index]).getAbsolutePath()) : Path.EMPTY;
	}

	private static List<String> list(String commaSeparated) {
		// An empty string gives an empty list instead of the one empty entry that split would
		// produce. Each call returns a new mutable list.
		return commaSeparated.isEmpty() ? new ArrayList<String>() : new ArrayList<String>(Arrays.asList(commaSeparated.split(",")));
	}

	private static IProject project(String name) {
		// getProject returns a handle even when no project has that name; the job then fails where
		// it first uses the project.
		return ResourcesPlugin.getWorkspace().getRoot().getProject(name);
	}

	/** Imports the project folder (its .project, or a new project named after the folder) and opens it. */
	private static void openProject(String folder) throws CoreException {
		IWorkspace workspace = ResourcesPlugin.getWorkspace();
		File location = new File(folder).getAbsoluteFile();
		// A folder with a .project keeps the project name recorded there, not the folder name.
		// Without one, the folder name becomes the project name.
		File dotProject = new File(location, ".project");
		IProjectDescription description = dotProject.isFile()
				? workspace.loadProjectDescription(new Path(dotProject.getPath()))
				: workspace.newProjectDescription(location.getName());
		IProject project = workspace.getRoot().getProject(description.getName());
		// The location is set only when the project is created. An existing workspace project with
		// the same name is just opened, wherever it lives.
		if (!project.exists()) {
			description.setLocation(new Path(location.getPath()));
			project.create(description, null);
		}
		project.open(null);
	}
}
