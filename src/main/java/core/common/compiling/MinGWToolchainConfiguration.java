package core.common.compiling;

import autosar21.util.Autosar21ReleaseDescriptor;

import autosar3x.util.Autosar3xReleaseDescriptor;

import com.geensoft.cdt.project.CDTProjectManager;
import com.geensys.ab.asim.Activator;
import com.geensys.ab.common.PlatformLogUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.artop.aal.common.metamodel.AutosarReleaseDescriptor;
import org.artop.aal.workspace.preferences.AutosarPreferenceUtil;
import org.eclipse.cdt.core.settings.model.ICConfigurationDescription;
import org.eclipse.cdt.core.settings.model.ICProjectDescription;
import org.eclipse.cdt.core.settings.model.ICSourceEntry;
import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.internal.core.Configuration;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.ui.statushandlers.StatusManager;
import org.osgi.framework.Bundle;

import util.common.FileManagement;
import util.common.TargetTypeEnum;

/**
 * Applies MinGW toolchain settings to CDT configurations, either for a simulated AUTOSAR component
 * built as a DLL or for a standalone simulation executable.
 */
public class MinGWToolchainConfiguration {


	/**
	 * Shared instance used by callers; the protected constructor still allows subclasses.
	 */
	public static MinGWToolchainConfiguration eINSTANCE = new MinGWToolchainConfiguration();


	protected MinGWToolchainConfiguration() {
	}

	/**
	 * Configure the simulated CDT project for autosar
	 * 
	 * @param project
	 *            the AS5 project
	 * @param config
	 *            the configuration
	 * 
	 * @return the status of the configuration
	 */
	public IStatus preconfigureCDTProject(IProject project, ICProjectDescription projectDescription, IConfiguration config, IProgressMonitor monitor) {
		/* We need to get properties states to know if coverage or profiler is needed */
		String coverage = FileManagement.getProperty(project, "ENABLE_COVERAGE");
		// Both properties are read before any configuration step so that the coverage and
		// profiling steps at the end see the values the project held on entry.
		String profiling = FileManagement.getProperty(project, "ENABLE_PROFILING");

		/* ************************* */
		/* General */
		/* ************************* */
		/* *** Artifact Configuration *** */
		setTargetType(project, config);
		// Each step reports 2 units, so five steps report 10 units in total; callers size the
		// monitor accordingly.
		monitor.worked(2);

		/* *** Source Entries Configuration *** */
		setSourceEntries(project, config, monitor);
		monitor.worked(2);

		/* *** Paths Configuration *** */
		updateIncludePaths(project, projectDescription, config.getName());
		monitor.worked(2);

		/* ************************* */
		/* Linker */
		/* ************************* */
		/* *** Libraries Configuration *** */
		addLibrariesConfiguration(project, config, projectDescription);
		monitor.worked(2);

		/* *** Flags Configuration *** */
		addFlags(config);
		monitor.worked(2);

		/* ************************* */
		/* Build */
		/* ************************* */
		/* *** Builder Configuration *** */
		CDTProjectManager.eINSTANCE.setBuilder("org.eclipse.cdt.build.core.internal.builder", config);

		/* *** Base Build Behaviors Configuration *** */
		CDTProjectManager.eINSTANCE.setIncrementalBuildEnable(config, true);
		// Incremental build stays enabled for this configuration while automatic build is turned
		// off.
		CDTProjectManager.eINSTANCE.setAutoBuildEnable(project, config, false);

		/* *** Debugger Configuration *** */
		/* Activate toolchain profiling if profiling is requested */
		/* Activate toolchain coverage if coverage test is requested */
		configureCDTProjectForCoverage(project, "true".equals(coverage), config, monitor);
		// Both calls run on every configuration pass with the flag either true or false, so a
		// disabled option has its flags removed as well as an enabled one added. Only the exact
		// text "true" enables; a missing property gives false.
		configureCDTProjectForProfiling(project, "true".equals(profiling), config, monitor);
		
		/* ************************* */
		/* Other */
		/* ************************* */
		setOptimalParallelBuild(project, config);
		
		// Always returns OK; failures inside the individual steps are only logged.
		return new Status(IStatus.OK, "ASim", "Configuration of compiler finished");
	}

	/**
	 * Configure the simulated CDT project
	 * 
	 * @param project
	 *            the AS5 project
	 * @param config
	 *            the configuration
	 * 
	 * @return the status of the configuration
	 */
	public IStatus standaloneConfigInit(IProject project,
			ICProjectDescription projectDescription, IConfiguration config, IProgressMonitor monitor) {
		/* ************************* */
		/* General */
		/* ************************* */
		/* *** Artifact Configuration *** */
		setStandaloneTargetType(project, config);
		monitor.worked(2);

		/* *** Environment Variables Configuration *** */
		/* Configure cygwin variable for safety */
		CDTProjectManager.eINSTANCE.addEnvVariable(project, "CYGWIN", "nodosfilewarning", projectDescription, config.getName());

		/* *** Source Entries Configuration *** */
		setStandaloneSourceEntries(project, config, monitor);
		monitor.worked(2);

		/* *** Include Paths Configuration *** */
		updateStandaloneIncludePaths(project, projectDescription, config.getName());

		/* *** Compiler Flags Configuration *** */
		CDTProjectManager.eINSTANCE.setOptimizationLevel("NONE", config, CDTProjectManager.ToolChainId.Mingw);
		// The standalone build compiles without optimization and with the default debugging level.
		CDTProjectManager.eINSTANCE.setDebuggingLevel("DEFAULT", config, CDTProjectManager.ToolChainId.Mingw);
		monitor.worked(2);

		/* ************************* */
		/* Linker */
		/* ************************* */
		/* *** Libraries Configuration *** */
		CDTProjectManager.eINSTANCE.addLibraryFile("wsock32", false, config);

		/* *** Compiler and Linker Flags Configuration *** */
		addFlags(config);
		monitor.worked(2);

		/* ************************* */
		/* Build */
		/* ************************* */
		/* *** Builder Configuration *** */
		CDTProjectManager.eINSTANCE.setBuilder("org.eclipse.cdt.build.core.internal.builder", config);

		/* ************************* */
		/* Other */
		/* ************************* */
		setOptimalParallelBuild(project, config);
		
		return new Status(IStatus.OK, "ASim", "Configuration of compiler finished");
	}

	/**
	 *  Set the optimal parallel build value compared to the current computer
	 * @param project
	 */
	protected void setOptimalParallelBuild(IProject project, IConfiguration config) {
		/* Configure parallel build for optimization */
		try {
			// One more job than there are processors, e.g. 8 processors give a parallel build of 9
			// jobs. Failure is reported to the status manager and does not stop the configuration.
			CDTProjectManager.eINSTANCE.setParallelBuild(project, config, Runtime.getRuntime().availableProcessors() + 1);
		} catch (CoreException e) {
			StatusManager.getManager().handle(e, "com.geensys.ab.asim");
		}
	}

	/**
	 * Configure the simulated CDT project before build in standalone
	 * 
	 * @return the status
	 */
	public IStatus configureCDTProjectBeforeStandaloneBuild(IProject project, IProgressMonitor monitor) {
		/* Get the CDT project */
		ICProjectDescription projectDescription = CDTProjectManager.eINSTANCE.getProjectDescription(project);
		/* Change active configuration to Standalone */
		ICConfigurationDescription activeConfiguration = projectDescription.getActiveConfiguration();
		// The project description is saved only when the active configuration actually changes. A
		// configuration named "Standalone" must exist in the project.
		if(!"Standalone".equals(activeConfiguration.getName())) {
			ICConfigurationDescription standaloneDescription = projectDescription.getConfigurationByName("Standalone");
			standaloneDescription.setActive();
			CDTProjectManager.eINSTANCE.saveProjectDescription(project, projectDescription, monitor);
		}

		return Status.OK_STATUS;
	}

	/**
	 * Configure the simulated CDT project after build in standalone
	 * 
	 * @return the status
	 */
	public IStatus configureCDTProjectAfterStandaloneBuild(IProject project, IProgressMonitor monitor) {
		/* Get the CDT project */
		ICProjectDescription projectDescription = CDTProjectManager.eINSTANCE.getProjectDescription(project);
		/* Change active configuration back to Debug */
		ICConfigurationDescription configurationDescription = projectDescription.getConfigurationByName("Debug");
		// Always switches to "Debug" and saves, whatever configuration was active before the
		// standalone build; a "Debug" configuration must exist.
		configurationDescription.setActive();
		CDTProjectManager.eINSTANCE.saveProjectDescription(project, projectDescription, monitor);

		return Status.OK_STATUS;
	}

	/**
	 * Add or remove coverage compilation option
	 * 
	 * @param project
	 *            the AS5 source project
	 * @param enableCoverage
	 *            true if coverage is required, false otherwise
	 * @param config
	 *            the configuration
	 * 
	 * @return the status of the configuration operation
	 */
	public IStatus configureCDTProjectForCoverage(IProject project, boolean enableCoverage, IConfiguration config, IProgressMonitor monitor) {
		if(enableCoverage) {
			/* Add coverage compiler and linker flags */
			CDTProjectManager.eINSTANCE.addCCompilerFlags("-fprofile-arcs -ftest-coverage", config);
			CDTProjectManager.eINSTANCE.addCppCompilerFlags("-fprofile-arcs -ftest-coverage", config);
			CDTProjectManager.eINSTANCE.addLinkerFlags("-fprofile-arcs -ftest-coverage", config);
			
			/* Also, remove optimization error that can arise from coverage activation */
			CDTProjectManager.eINSTANCE.setOptimizationLevel("NONE", config, CDTProjectManager.ToolChainId.Mingw);
		}
		else {
			/* Remove coverage compiler and linker flags */
			CDTProjectManager.eINSTANCE.removeCCompilerFlags("-fprofile-arcs -ftest-coverage", config);
			CDTProjectManager.eINSTANCE.removeCppCompilerFlags("-fprofile-arcs -ftest-coverage", config);
			CDTProjectManager.eINSTANCE.removeLinkerFlags("-fprofile-arcs -ftest-coverage", config);
			
			/* Also, remove optimization error that can arise from coverage activation */
			if(!"Debug".equals(config.getName())) {
				CDTProjectManager.eINSTANCE.setOptimizationLevel("NONE", config, CDTProjectManager.ToolChainId.Mingw);
			}
		}

		return Status.OK_STATUS;
	}

	/**
	 * Add or remove profiling compilation option
	 * 
	 * @param project
	 *            the AS5 source project
	 * @param enableProfiling
	 *            true if profiling is required, false otherwise
	 * @param config
	 *            the configuration
	 * 
	 * @return the status of the configuration operation
	 */
	public IStatus configureCDTProjectForProfiling(IProject project, boolean enableProfiling, IConfiguration config, IProgressMonitor monitor) {
		if(enableProfiling) {
			/* Add profiling compiler and linker flags */
			CDTProjectManager.eINSTANCE.setCGProf(true, config);
			CDTProjectManager.eINSTANCE.setCppGProf(true, config);
			/* Important for profiling : profiler mode of simulator */
			CDTProjectManager.eINSTANCE.addCCompilerFlags("-DPROFILING", config);
			CDTProjectManager.eINSTANCE.addCppCompilerFlags("-DPROFILING", config);
			CDTProjectManager.eINSTANCE.addLinkerFlags("-pg", config);
		}else {
			CDTProjectManager.eINSTANCE.setCGProf(false, config);
			CDTProjectManager.eINSTANCE.setCppGProf(false, config);
			/* Important for profiling : profiler mode of simulator */
			CDTProjectManager.eINSTANCE.removeCCompilerFlags("-DPROFILING", config);
			CDTProjectManager.eINSTANCE.removeCppCompilerFlags("-DPROFILING", config);
			CDTProjectManager.eINSTANCE.removeLinkerFlags("-pg", config);
		}

		return Status.OK_STATUS;
	}

	/**
	 * Configure the base configuration options of the simulated CDT project
	 * 
	 * @param project
	 *            the AS5 source project
	 * @param targetType
	 * @param projectDescription
	 *            the CDT project description
	 * @param config
	 *            the configuration
	 * 
	 * @return the status of the configuration operation
	 */
	public IStatus configureCDTScenarioProject(IProject project, TargetTypeEnum targetType, ICProjectDescription projectDescription, IConfiguration config, IProgressMonitor monitor) {
		monitor.beginTask("Scenario Project creation", 2);

		/* Add the ASim headers path in include path of compiler options */
		try {
			Bundle bundle = Activator.getInstance().getBundle();
			// Absolute file-system path of the ASim headers shipped in this plugin bundle; the
			// generated headers below come from the project's own location.
			String scenarioAPIInclude = FileLocator.toFileURL(bundle.getEntry("/")).getFile() + (Autosar21ReleaseDescriptor.INSTANCE.equals(AutosarPreferenceUtil.getAutosarRelease(project)) ? "autosar21" : "autosar30") + "/Basic_Softwares/ASim/include";
			// URL paths from FileLocator carry a leading slash before the drive letter, so the
			// first character is dropped when a drive letter follows, e.g.
			// "/C:/plugin/autosar30/..." becomes "C:/plugin/autosar30/...".
			if (scenarioAPIInclude.matches("/[A-Za-z]:.*")) scenarioAPIInclude = scenarioAPIInclude.substring(1);
			CDTProjectManager.eINSTANCE.addCCompilerIncludePath(scenarioAPIInclude, projectDescription, config.getName());
			CDTProjectManager.eINSTANCE.addCppCompilerIncludePath(scenarioAPIInclude, projectDescription, config.getName());
			// Two units of work were declared in beginTask, one per include pair. If the bundle
			// URL cannot be resolved, the error is logged, the remaining steps still run, and
			// done() still closes the task.
			monitor.worked(1);
			String scenarioGenAPIInclude = project.getLocation().toString() + "/ASim_Resources";
			CDTProjectManager.eINSTANCE.addCCompilerIncludePath(scenarioGenAPIInclude, projectDescription, config.getName());
			CDTProjectManager.eINSTANCE.addCppCompilerIncludePath(scenarioGenAPIInclude, projectDescription, config.getName());
			monitor.worked(1);
		} catch(IOException e) {
			e.printStackTrace();
			PlatformLogUtil.logAsError(Activator.getInstance(), e);
		}

		/* Configure various (build & compiler) properties of CDT project */
		CDTProjectManager.eINSTANCE.setIncrementalBuildEnable(config, false);
		CDTProjectManager.eINSTANCE.setAutoBuildEnable(project, config, false);

		monitor.done();
		return Status.OK_STATUS;
	}

	/**
	 * Configure the base configuration options of the simulated CDT project
	 * 
	 * @param project
	 *            the AS5 source project
	 * @param projectDescription
	 *            the CDT project description
	 * @param config
	 *            the configuration
	 * 
	 * @return the status of the configuration operation
	 */
	public IStatus configureCDTAutosarProject(IProject project, ICProjectDescription projectDescription, IConfiguration config, boolean enableBuilder, IProgressMonitor monitor) {
		// enableBuilder controls both incremental and automatic build together.
		monitor.beginTask("Autosar Project conversion", 1);
		/* *** Incremental build configuration *** */
		CDTProjectManager.eINSTANCE.setIncrementalBuildEnable(config, enableBuilder);

		/* *** Auto build configuration *** */
		CDTProjectManager.eINSTANCE.setAutoBuildEnable(project, config, enableBuilder);

		monitor.done();
		return Status.OK_STATUS;
	}

	/**
	 * Set the compiler and linker flags
	 * 
	 * @param config
	 */
	private void addFlags(IConfiguration config) {
		String linkerFlags = "-DASIM -DRTE_GENERATION_PHASE";
		String compilerFlags = "-DASIM -DRTE_GENERATION_PHASE -c -fmessage-length=0 -pipe";

		/* Add flags to the CDT project */
		CDTProjectManager.eINSTANCE.setLinkerFlags(linkerFlags, config);
		CDTProjectManager.eINSTANCE.setCCompilerFlags(compilerFlags, config);
		CDTProjectManager.eINSTANCE.setCppCompilerFlags(compilerFlags, config);
	}

	/**
	 * Add the required artifact to the CDT project for autosar
	 * 
	 * @param project
	 *            the AS5 source project
	 * @param config
	 *            the configuration
	 */
	private void setTargetType(IProject project, IConfiguration config) {
		/* Get the name of simulated component */
		String componentName = FileManagement.getProperty(project, "SIMULATED_COMPONENT_SHORTNAME");

		/* Configure target type of CDT project */
		CDTProjectManager.eINSTANCE.setArtifcatId("org.eclipse.cdt.build.core.buildArtefactType.sharedLib", config);
		CDTProjectManager.eINSTANCE.setArtifcatName(componentName, config);
		CDTProjectManager.eINSTANCE.setArtifcatExtension("dll", config);

		/* Configure import library name to create a .a file */
		CDTProjectManager.eINSTANCE.setImportLibraryName("lib" + componentName + ".a", config);

		/* Configure output prefix to only have included short name as file name */
		CDTProjectManager.eINSTANCE.setOutputPrefix(project, "", config);
	}

	/**
	 * Add the required artifacts to the CDT project for simulation standalone
	 * 
	 * @param project
	 *            the AS5 source project
	 * @param config
	 *            the configuration
	 */
	private void setStandaloneTargetType(IProject project, IConfiguration config) {
		/* Configure target type of CDT project */
		CDTProjectManager.eINSTANCE.setArtifcatId("org.eclipse.cdt.build.core.buildArtefactType.exe", config);
		// The standalone artifact is always named wrapper.exe, independent of the component.
		CDTProjectManager.eINSTANCE.setArtifcatName("wrapper", config);
		CDTProjectManager.eINSTANCE.setArtifcatExtension("exe", config);
	}

	/**
	 * Configure libraries the AS5 source project
	 * 
	 * @param project
	 *            the AS5 source project
	 * @param config
	 *            the configuration
	 */
	private void addLibrariesConfiguration(IProject project, IConfiguration config, ICProjectDescription projectDescription) {
		/* Add required libraries to compiler options */
		try {
			Bundle bundle = Activator.getInstance().getBundle();
			String osSrcDirectory = "???";
					/* Get the current autosar version in use */
			AutosarReleaseDescriptor autosarRelease = AutosarPreferenceUtil.getAutosarRelease(project);
					
			// Only AUTOSAR 2.1 and 3.x releases are handled; each maps to its own OS source folder
			// inside this bundle.
			if (autosarRelease.equals(Autosar21ReleaseDescriptor.INSTANCE)) {
				osSrcDirectory = FileLocator.toFileURL(bundle.getEntry("/")).getFile()+"autosar21/Basic_Softwares/System_Services/Os";
			} else if (autosarRelease.equals(Autosar3xReleaseDescriptor.INSTANCE)) {
				osSrcDirectory = FileLocator.toFileURL(bundle.getEntry("/")).getFile()+"autosar30/Basic_Softwares/System_Services/Os";
			}

			/* Convert OS path to portable path for MinGW */
			if (osSrcDirectory.matches("/[A-Za-z]:.*")) osSrcDirectory = osSrcDirectory.substring(1);
			osSrcDirectory = FileManagement.eINSTANCE.converToPortablePath(osSrcDirectory);

			/* Add libs paths and files to compiler options */
			CDTProjectManager.eINSTANCE.addLibraryFile("acm", false, config);

			CDTProjectManager.eINSTANCE.addLibraryPath(osSrcDirectory + "/os_machine/win32", projectDescription, config.getName());
		} catch(IOException e) {
			e.printStackTrace();
			PlatformLogUtil.logAsError(Activator.getInstance(), e);
		}
	}

	/**
	 * Configure the source paths of the CDT project
	 * 
	 * @param project
	 *            the AS5 source project
	 * @param config
	 *            the configuration
	 */
	private void setSourceEntries(IProject project, IConfiguration config, IProgressMonitor monitor) {
		IPath osPath = new Path("ASim_Resources/Basic_Softwares/System_Services/Os");
		List<IPath> exclusionPatterns = new ArrayList<IPath>();

		/* Set source entries for compiler options */
		List<ICSourceEntry> sourceEntries = CDTProjectManager.eINSTANCE.getSourceEntries(((Configuration) config).getConfigurationDescription());

		/* Remove source entries that can exist for safety */
		CDTProjectManager.eINSTANCE.removeSourceEntry(sourceEntries, project.getFullPath()); /* Don't want full path of SWC */

		/* Add new source entries for simulation */
		CDTProjectManager.eINSTANCE.addSourceEntry(project, sourceEntries, osPath, exclusionPatterns, false, monitor);
		// Only the OS entry receives a (currently empty) exclusion list; the others pass null.
		CDTProjectManager.eINSTANCE.addSourceEntry(project, sourceEntries, project.getFullPath().append("SWC_Sources"), null, false, monitor);
		CDTProjectManager.eINSTANCE.addSourceEntry(project, sourceEntries, project.getFullPath().append("C_Configuration"), null, false, monitor);
		CDTProjectManager.eINSTANCE.addSourceEntry(project, sourceEntries, new Path("ASim_Resources/Basic_Softwares/System_Services/Dem"), null, false, monitor);
		CDTProjectManager.eINSTANCE.addSourceEntry(project, sourceEntries, new Path("ASim_Resources/Basic_Softwares/System_Services/Det"), null, false, monitor);
		CDTProjectManager.eINSTANCE.addSourceEntry(project, sourceEntries, new Path("ASim_Resources/Basic_Softwares/ASim"), null, false, monitor);

		/* Save build configurations for compiler options */
		CDTProjectManager.eINSTANCE.saveSourceEntries(((Configuration) config).getConfigurationDescription(), sourceEntries);
	}

	/**
	 * Configure the source paths of the CDT project
	 * 
	 * @param project
	 *            the AS5 source project
	 * @param config
	 *            the configuration
	 */
	private void setStandaloneSourceEntries(IProject project, IConfiguration config, IProgressMonitor monitor) {
		/* Set source entries for compiler options */
		List<ICSourceEntry> sourceEntries = CDTProjectManager.eINSTANCE.getSourceEntries(((Configuration) config).getConfigurationDescription());

		/* Remove source entries that can exist for safety */
		CDTProjectManager.eINSTANCE.removeSourceEntry(sourceEntries, project.getFullPath());

		/* Add new source entries for simulation */
		CDTProjectManager.eINSTANCE.addSourceEntry(project, sourceEntries, project.getFullPath().append("Scenarios"), null, false, monitor);
		/* - SIL Wrapper source */
		CDTProjectManager.eINSTANCE.addSourceEntry(project, sourceEntries, project.getFullPath().append("Targets/Standalone_simulation/src"), null, false, monitor);

		/* Add new source entries for simulation */
		CDTProjectManager.eINSTANCE.addSourceEntry(project, sourceEntries, new Path("ASim_Resources/Standalone_Simulation/src"), null, false, monitor);

		/* Save build configurations for compiler options */
		CDTProjectManager.eINSTANCE.saveSourceEntries(((Configuration) config).getConfigurationDescription(), sourceEntries);
	}

	/**
	 * Update source entries of the CDT project used for autosar
	 * 
	 * @param project
	 *            the AS5 source project
	 * @param serviceComponents
	 * @param config
	 *            the configuration
	 */
	public void updateSourceEntries(IProject project, List<String> serviceComponents, IConfiguration config, IProgressMonitor monitor) {
		/* Set source entries for compiler options */
		List<ICSourceEntry> sourceEntries = CDTProjectManager.eINSTANCE.getSourceEntries(((Configuration) config).getConfigurationDescription());

		/* Add service components dependencies */
		boolean schMMustBeConfigured = false;
		boolean modify = false;

		// serviceComponents is matched by exact name; a list without "EcuM" leaves the source
		// entries unchanged and unsaved.
		if(serviceComponents.contains("EcuM")) {
			/* if EcuM is used as BSW component, the directory must be added */
			modify = CDTProjectManager.eINSTANCE.addSourceEntry(project, sourceEntries, new Path("ASim_Resources/Basic_Softwares/System_Services/EcuM"), null, false, monitor);
			/* Also, we must add SchM configuration... */
			schMMustBeConfigured = true;
		}

		if(schMMustBeConfigured) {
			// SchM is added only together with EcuM. With |= the save below runs if either
			// addition reports a change. If neither changes the list, nothing is saved.
			modify |= CDTProjectManager.eINSTANCE.addSourceEntry(project, sourceEntries, new Path("ASim_Resources/Basic_Softwares/System_Services/SchM"), null, false, monitor);
		}

		if(modify) {
			/* Save build configurations for compiler options */
			CDTProjectManager.eINSTANCE.saveSourceEntries(((Configuration) config).getConfigurationDescription(), sourceEntries);
		}
	}

	/**
	 * Configure the include paths of the CDT project
	 * 
	 * @param project
	 *            the AS5 source project
	 * @param configName
	 *            the configuration
	 */
	private void updateIncludePaths(IProject project, ICProjectDescription projectDescription, String configName) {
		String osConfFolder = "";
		
		/* Get the current autosar version in use */
		AutosarReleaseDescriptor autosarRelease = AutosarPreferenceUtil.getAutosarRelease(project);
		
		// The OS configuration folder differs by release: 2.1 keeps it in an ASim_Os_Cfg
		// subfolder, 3.x directly under Os.
		if (autosarRelease.equals(Autosar21ReleaseDescriptor.INSTANCE)) {
			osConfFolder = "/" + project.getName() + "/C_Configuration/System_Services/Os/ASim_Os_Cfg";
		} else if (autosarRelease.equals(Autosar3xReleaseDescriptor.INSTANCE)) {
			osConfFolder = "/" + project.getName() + "/C_Configuration/System_Services/Os";
		}
		
		/* Add the additional paths of the CDT project required for MinGW compilation */
		String bswSrcDirectory = "/" + project.getName() + "/ASim_Resources" + "/" + "Basic_Softwares";
		
		String systemServices = bswSrcDirectory + "/" + "System_Services";
		String osSrcDirectory = systemServices + "/" + "Os";
		
		List<String> includePaths = new ArrayList<String>();
		
		String osInclude = osSrcDirectory + "/" + "os";
		includePaths.add(osInclude);
		
		String asimGenFolder = "/" + project.getName() + "/C_Configuration" + "/ASim";
		includePaths.add(asimGenFolder);
		
		String osTargetPath = osSrcDirectory + "/" + "os_machine" + "/" + "win32";
		includePaths.add(osTargetPath);
		
		String asimPathInclude = bswSrcDirectory + "/" + "ASim" + "/" + "include";
		includePaths.add(asimPathInclude);

		String debugPath = osSrcDirectory + "/" + "debug";
		includePaths.add(debugPath);
		
		String autosarPath = osSrcDirectory + "/" + "autosar";
		includePaths.add(autosarPath);
		
		/* Add a RTE Generation directory */
		String rteGenFolder = "/" + project.getName() + "/C_Configuration" + "/" + "Rte";

		/* Add include paths */
		includePaths.add(rteGenFolder);
		includePaths.add(osConfFolder);

		// Paths here are workspace paths of the form "/<project>/...", and the same list is
		// applied to the C and C++ compilers.
		CDTProjectManager.eINSTANCE.setCCompilerIncludePaths(includePaths, projectDescription, true, configName);
		CDTProjectManager.eINSTANCE.setCppCompilerIncludePaths(includePaths, projectDescription, true, configName);

	}

	/**
	 * Configure the include paths of the CDT project for standalone simulation
	 * 
	 * @param project
	 *            the AS5 source project
	 * @param configName
	 *            the configuration
	 */
	private void updateStandaloneIncludePaths(IProject project, ICProjectDescription projectDescription, String configName) {
		/* Add the additional paths of the CDT project */
		List<String> includePaths = new ArrayList<String>();

		/* - SIL Wrapper include */
		String standaloneInclude = "/" + project.getName() + "/" + "ASim_Resources" + "/" + "Standalone_Simulation/include";
		// The standalone include list contains only the wrapper include and source folders and is
		// applied to both compilers.
		includePaths.add(standaloneInclude);

		/* - SIL Wrapper source */
		String standaloneSource = "/" + project.getName() + "/Targets/Standalone_simulation/src";
		includePaths.add(standaloneSource);

		/* Add include paths */
		CDTProjectManager.eINSTANCE.setCCompilerIncludePaths(includePaths, projectDescription, true, configName);
		CDTProjectManager.eINSTANCE.setCppCompilerIncludePaths(includePaths, projectDescription, true, configName);
	}


}
