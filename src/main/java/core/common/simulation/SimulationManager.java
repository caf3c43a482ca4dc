/*
 * Starts a simulation of an Eclipse project in one of three ways, picked by the target type given
 * at construction. Interactive mode writes an entry-point file and a command file, then runs an
 * external executable. Automatic mode launches a run-mode configuration: either a CDT application
 * launch of Standalone/wrapper.exe or an RTRT launch, chosen by a project property. Debug mode
 * opens the Debug perspective and launches the same CDT configuration in debug mode. Settings come
 * from project properties and the plug-in preference store, and the ILaunch from an automatic
 * launch is kept for getLaunchedSimulation.
 */
package core.common.simulation;

import com.geensoft.cdt.project.CDTProjectManager;
import com.geensys.ab.asim.Activator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

import org.eclipse.cdt.debug.core.sourcelookup.MappingSourceContainer;
import org.eclipse.cdt.debug.internal.core.sourcelookup.MapEntrySourceContainer;
import org.eclipse.cdt.debug.mi.core.IMILaunchConfigurationConstants;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationType;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.debug.core.ILaunchManager;
import org.eclipse.debug.core.sourcelookup.AbstractSourceLookupDirector;
import org.eclipse.debug.core.sourcelookup.ISourceContainer;
import org.eclipse.jface.preference.IPreferenceStore;

import util.common.FileManagement;
import util.common.SystemUtil;
import util.common.TargetTypeEnum;

/**
 * This class is used to launch simulation according specific target type
 * (Automatic, Interactive or Debug).
 */
public class SimulationManager {

	/** The simulation launch object. */
	private ILaunch launchedSimulation;

	/** The target type. */
	private TargetTypeEnum targetType;

	/** The project.*/
	private IProject project;

	/**
	 * Instantiates a new simulation launcher.
	 * 
	 * @param project
	 *            The model to be launched.
	 * @param targetType
	 *            The target type.
	 */
	public SimulationManager(IProject project, TargetTypeEnum targetType) {
		this.project = project;
		this.targetType = targetType;
	}

	/**
	 * Launches the simulation.
	 * 
	 * @param monitor
	 *            The progress monitor.
	 */
	public void launchSimulation(IProgressMonitor monitor) {
		// The three checks are independent, but targetType is fixed, so at most one branch runs. A
		// null or any other value runs none, since == never throws.
		if (targetType == TargetTypeEnum.Interactive) {
			interactiveSimulation();
		}
		if (targetType == TargetTypeEnum.Automatic) {
			automaticSimulation(monitor);
		}
		if (targetType == TargetTypeEnum.Debug) {
			debugSimulation(monitor);
		}
	}

	private void automaticSimulation(IProgressMonitor monitor) {
		// "true".equals is null-safe and case-sensitive, so a missing property or "TRUE" falls
		// through to the standard launch.
		String rtrtEnable = FileManagement.getProperty(project, "RTRT_ENABLE");
        String reportName = FileManagement.getProperty(project, "REPORT_FILE_NAME");
        if ("true".equals(rtrtEnable)) {
            rtrtSimulation(reportName, monitor);
        } else {
            standardSimulation(reportName, monitor);
        }
	}
	
	private void interactiveSimulation() {
		String rtbPath = FileManagement.eINSTANCE.getRTBExePath();
		// The entry point must exist first because the command file is built from it. Only the
		// command file's file-system location is passed to the executable.
		IFile rtbEntryPoint = FileManagement.eINSTANCE.createRTBEntryPoint(project);
		IFile rtbcmd = FileManagement.eINSTANCE.createRTBCmdFile(project, rtbEntryPoint);
		String prog = rtbPath;
		// Each array element reaches the process as one argument, so a location with spaces needs
		// no quotes.
		String[] args = { "-cekou", rtbcmd.getLocation().toString() };
		SystemUtil.system(prog, args);
	}

	private void debugSimulation(IProgressMonitor monitor) {
		SystemUtil.openPerspective("org.eclipse.debug.ui.DebugPerspective");
		String reportName = FileManagement.getProperty(project, "REPORT_FILE_NAME");
		String scenarioMatrix = FileManagement.getProperty(project, "SCENARIO_ISN_MATRIX");
		String defaultFileName = FileManagement.getProperty(project, "DEFAULT_FILE_NAME");
		String logDrectory = FileManagement.getProperty(project, "LOG_DIRECTORY");
		String componentName = FileManagement.getProperty(project, "SIMULATED_COMPONENT_SHORTNAME");
		String enableLogging = FileManagement.getProperty(project, "LOG_ENABLE");
		IPreferenceStore prefStore = Activator.getInstance().getPreferenceStore();
		String logLevel = prefStore.getString("logLevelDescriptionPreference");
		try {
			ILaunchConfigurationType lcType = DebugPlugin.getDefault().getLaunchManager()
					.getLaunchConfigurationType("org.eclipse.cdt.launch.applicationLaunchType");
			// A null container makes the configuration local to the workspace. The name is the
			// same <project>_C that standardSimulation uses.
			ILaunchConfigurationWorkingCopy wc = lcType.newInstance(null, project.getName() + "_C");
			// With report r.xml, component Comp, default def, log directory C:/logs, level INFO
			// and logging true, this yields: -report r.xml -dll Debug/Comp.dll -defaultName def
			// -logDirectory "C:/logs" -logLevel INFO -enableLogging true. A missing property
			// appends the text null.
			String arguments = new StringBuilder().append("-report ").append(reportName).append(" -dll Debug/")
					.append(componentName).append(".dll").append(" -defaultName ").append(defaultFileName)
					.append(" -logDirectory \"").append(logDrectory).append("\"").append(" -logLevel ").append(logLevel)
					.append(" -enableLogging ").append(enableLogging).toString();

			// The matrix option is added only when the property is set and non-empty, and is
			// quoted like the log directory.
			if (scenarioMatrix != null && !scenarioMatrix.isEmpty()) {
				arguments += " -isnMatrix \"" + scenarioMatrix + "\"";
			}

			launcherCfg(wc, arguments);
			// The ILaunch returned here is not stored, so getLaunchedSimulation reflects only
			// automatic launches.
			wc.launch(ILaunchManager.DEBUG_MODE, monitor);
		} catch (CoreException e) {
			// Failures are printed and swallowed, so the caller gets no signal.
			e.printStackTrace(SystemUtil.err);
		}
	}

	private void standardSimulation(String reportName, IProgressMonitor monitor) {
		try {
			// create launch configuration
			ILaunchConfigurationType lcType = DebugPlugin.getDefault().getLaunchManager()
					.getLaunchConfigurationType("org.eclipse.cdt.launch.applicationLaunchType");
			ILaunchConfigurationWorkingCopy config = lcType.newInstance(null, project.getName() + "_C");

			// getting properties
			String scenarioMatrix = FileManagement.getProperty(project, "SCENARIO_ISN_MATRIX");
			String defaultFileName = FileManagement.getProperty(project, "DEFAULT_FILE_NAME");
			String logDirectory = FileManagement.getProperty(project, "LOG_DIRECTORY");
			String componentName = FileManagement.getProperty(project, "SIMULATED_COMPONENT_SHORTNAME");
			String enableLogging = FileManagement.getProperty(project, "LOG_ENABLE");
			IPreferenceStore prefStore = Activator.getInstance().getPreferenceStore();
			String logLevel = prefStore.getString("logLevelDescriptionPreference");

			String arguments = new StringBuilder().append("-report ").append(reportName).append(" -dll Debug/")
					.append(componentName).append(".dll").append(" -defaultName ").append(defaultFileName)
					.append(" -logDirectory \"").append(logDirectory).append("\"").append(" -logLevel ")
					.append(logLevel).append(" -enableLogging ").append(enableLogging).toString();

			if (scenarioMatrix != null && !scenarioMatrix.isEmpty()) {
				arguments += " -isnMatrix \"" + scenarioMatrix + "\"";
			}

			launcherCfg(config, arguments);
			// The field changes only when the launch returns. If any earlier step throws, it keeps
			// its previous value.
			launchedSimulation = config.launch(ILaunchManager.RUN_MODE, monitor);
		}

		catch (CoreException e) {
			e.printStackTrace(SystemUtil.err);
		}

	}

	private void rtrtSimulation(String reportName, IProgressMonitor monitor) {
		try {
			ILaunchConfigurationType lcType = DebugPlugin.getDefault().getLaunchManager()
					.getLaunchConfigurationType("com.ibm.rational.testrealtime.ui.run.RTLaunchConfigurationDelegate");
			// The _C_Rtrt suffix keeps this configuration's name apart from the _C name used by
			// the CDT launches.
			ILaunchConfigurationWorkingCopy config = lcType.newInstance(null, project.getName() + "_C_Rtrt");
			rtrtLauncherCfg(config);
			launchedSimulation = config.launch(ILaunchManager.RUN_MODE, monitor);
		} catch (CoreException e) {
			// Unlike the other launch methods, this one prints to the standard error stream rather
			// than SystemUtil.err.
			e.printStackTrace();
		}
	}
	
	/**
	 * Launcher configuration
	 *
	 * @param wc
	 *            the launch configuration working copy
	 * @param arguments
	 *            the arguments
	 * @throws CoreException
	 *             if the debugger setting fails
	 */
	private void launcherCfg(ILaunchConfigurationWorkingCopy wc, String arguments) throws CoreException {
		Properties properties = FileManagement.loadProperties(project);
		String compilerId = properties.getProperty("COMPILER_ID");

		// The launched program is always the wrapper inside the project's Standalone folder, given
		// as its file-system path.
		IFile wrapper = project.getFile("Standalone/wrapper.exe");
		wc.setAttribute("org.eclipse.cdt.launch.PROGRAM_NAME",
				wrapper.getLocation().toPortableString());

		// Run and debug modes are bound to the same local C delegate, so one configuration serves
		// both standardSimulation and debugSimulation.
		wc.setPreferredLaunchDelegate(Collections.singleton(ILaunchManager.RUN_MODE), "org.eclipse.cdt.cdi.launch.localCLaunch");
		wc.setPreferredLaunchDelegate(Collections.singleton(ILaunchManager.DEBUG_MODE), "org.eclipse.cdt.cdi.launch.localCLaunch");

		// attach the project name
		wc.setAttribute("org.eclipse.cdt.launch.PROJECT_ATTR", project.getName());

		// An empty string leaves PROGRAM_ARGUMENTS unset. The shown callers always pass a string
		// starting with -report.
		if (!arguments.isEmpty()) {
			wc.setAttribute("org.eclipse.cdt.launch.PROGRAM_ARGUMENTS", arguments);
		}

		// Only these two COMPILER_ID values set a debugger. Any other value, or a missing
		// property, leaves DEBUGGER_ID unset.
		if ("MinGWToolchain".equals(compilerId)) {
			wc.setAttribute("org.eclipse.cdt.launch.DEBUGGER_ID",
					"org.eclipse.cdt.debug.mi.core.MinGW");
			IPath subPath = new Path("mingw\\bin");
			// The debugger path is built from the Eclipse install location, and on Windows Path
			// reads the backslash as a separator, so gdb.exe is expected in the install's
			// mingw/bin folder.
			IPath installPath = new Path(Platform.getInstallLocation().getURL().getFile());
			IPath binPath = installPath.append(subPath);
			wc.setAttribute(IMILaunchConfigurationConstants.ATTR_DEBUG_NAME, binPath + "/gdb.exe");
		} else if ("CygwinToolchain".equals(compilerId)) {
			Map<String, String> env = new HashMap<>();
			// This entry is the only environment variable set in the configuration.
			env.put("CYGWIN", "nodosfilewarning");
			wc.setAttribute(ILaunchManager.ATTR_ENVIRONMENT_VARIABLES, env);
			wc.setAttribute("org.eclipse.cdt.launch.DEBUGGER_ID",
					"org.eclipse.cdt.debug.mi.core.CDebuggerNew");
			wc.setAttribute(IMILaunchConfigurationConstants.ATTR_DEBUGGER_COMMAND_FACTORY,
					"org.eclipse.cdt.debug.mi.core.cygwinCommandFactory");
		}
		wc.setAttribute("org.eclipse.cdt.launch.COREFILE_PATH", "");
		wc.setAttribute("org.eclipse.cdt.launch.DEBUGGER_START_MODE", "run");
		wc.setAttribute("org.eclipse.cdt.launch.DEBUGGER_STOP_AT_MAIN", true);
		wc.setAttribute("org.eclipse.cdt.launch.DEBUGGER_STOP_AT_MAIN_SYMBOL", "main");
		wc.setAttribute("org.eclipse.cdt.launch.ENABLE_REGISTER_BOOKKEEPING", false);
		wc.setAttribute("org.eclipse.cdt.launch.ENABLE_VARIABLE_BOOKKEEPING", false);
		// The active build configuration must be non-null, because getId is called on it directly.
		wc.setAttribute("org.eclipse.cdt.launch.PROJECT_BUILD_CONFIG_ID_ATTR", CDTProjectManager.eINSTANCE.getActiveConfiguration(project).getId());
		wc.setAttribute("org.eclipse.cdt.launch.use_terminal", true);
		
		List<ISourceContainer> sourceContainers = new ArrayList<>();
		
		// map cygwin drive paths (\cygdrive\x\) to Windows drive paths (x:\)
		MappingSourceContainer mappingSourceContainer = new MappingSourceContainer("cygdrive");
		// Only the first character of the project location is used. For example, C:/work/proj
		// gives c, which maps \cygdrive\c\ to c:\.
		char driverCar = project.getLocation().toString().toLowerCase(Locale.ENGLISH).charAt(0);
		mappingSourceContainer.addMapEntry(new MapEntrySourceContainer(new Path
				("\\cygdrive\\" + driverCar + "\\"), new Path(driverCar + ":\\")));
		char installDriver = new Path(Platform.getInstallLocation().getURL().getFile()).toString().toLowerCase(Locale.ENGLISH).charAt(0);
		// A second entry is added only when the install location starts with a different
		// character, so the same drive is never mapped twice.
		if (installDriver != driverCar) {
			mappingSourceContainer.addMapEntry(new MapEntrySourceContainer
					(new Path("\\cygdrive\\" + installDriver + "\\"),
							new Path(installDriver + ":\\")));
		}
		sourceContainers.add(mappingSourceContainer);
		// The mapping container goes in first, so it precedes the default containers that
		// applySourceContainers appends.
		applySourceContainers(wc, sourceContainers);
		
		// Saving persists every attribute set above under the configuration's name before the
		// caller launches it.
		wc.doSave();
	}
	
	private void rtrtLauncherCfg(ILaunchConfigurationWorkingCopy wc) throws CoreException {
		Properties properties = FileManagement.loadProperties(project);
		
		wc.setAttribute("com.ibm.rational.testrealtime.ui.run.PROJECT_NAME_ATTR", project.getName());
		wc.setAttribute("com.ibm.rational.testrealtime.ui.run.CONFIG_NAME_ATTR", "Default");
		// With OUTPUT_DIRECTORY out and component Comp, the binary is
		// out/Automatic/bin/Comp/RTB_autosar_model.exe. A missing property inserts the text null.
		wc.setAttribute("com.ibm.rational.testrealtime.ui.run.BINARY_NAME_ATTR",
				properties.getProperty("OUTPUT_DIRECTORY") + "/Automatic/"
				+ "bin/" + properties.getProperty("SIMULATED_COMPONENT_SHORTNAME") + "/" 
				+ "RTB_autosar_model.exe");

		wc.doSave();
	}
	
	private void applySourceContainers(ILaunchConfigurationWorkingCopy wc, List<ISourceContainer> sourceContainers) throws CoreException {
		final String type = wc.getType().getSourceLocatorId();
		// The cast requires the source locator registered for this launch type to be an
		// AbstractSourceLookupDirector, otherwise a ClassCastException is thrown.
		AbstractSourceLookupDirector locator = (AbstractSourceLookupDirector) DebugPlugin.getDefault().getLaunchManager().newSourceLocator(type);
		locator.initializeDefaults(wc);
		// The defaults are appended after the caller's containers, so the caller's containers are
		// searched first. The caller's list is modified in place.
		for (ISourceContainer sourceContainer : locator.getSourceContainers()) {
			sourceContainers.add(sourceContainer);
		}
		locator.setSourceContainers(sourceContainers.toArray(new ISourceContainer[sourceContainers.size()]));
		// The memento records the final container list so the launch can rebuild the same source
		// lookup.
		wc.setAttribute(ILaunchConfiguration.ATTR_SOURCE_LOCATOR_MEMENTO, locator.getMemento());
		wc.setAttribute(ILaunchConfiguration.ATTR_SOURCE_LOCATOR_ID, locator.getId());
	}

	/**
	 * Gets the launched simulation.
	 * 
	 * @return The launched simulation
	 */
	public ILaunch getLaunchedSimulation() {
		// Stays null until an automatic launch returns. Debug and interactive launches never set
		// it.
		return launchedSimulation;
	}
}
