/*
 * Configures CDT managed-build settings for Cygwin projects through a shared singleton that hands
 * every change to CDTProjectManager. preconfigureCDTProject sets up a configuration that builds a
 * DLL named after the simulated component. standaloneConfigInit sets up one that builds a wrapper
 * executable, and both use the same private helpers for compiler commands and mandatory flags. The
 * coverage and profiling methods add or remove the same flag strings, so they can be applied again
 * to an existing configuration. The before and after standalone methods make "Standalone" the
 * active configuration, then "Debug", saving the project description each time.
 */
package core.common.compiling;

import autosar21.util.Autosar21ReleaseDescriptor;

import autosar3x.util.Autosar3xReleaseDescriptor;

import com.geensoft.cdt.project.CDTProjectManager;
import com.geensys.ab.asim.Activator;
import com.geensys.ab.common.PlatformLogUtil;

import java.io.IOException;
import java.nio.charset.Charset;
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
 * This class manages the Cygwin toolchain configuration of CDT projects.
 */
public class CygwinToolchainConfiguration {

	/**
	 * registry - singleton pattern
	 */
	public static CygwinToolchainConfiguration eINSTANCE = new CygwinToolchainConfiguration();

	/**
	 * Constructor
	 */	
	protected CygwinToolchainConfiguration() {
		super();
	}
	
	/**
	 * Configures the project as a shared library: sources, include paths,
	 * libraries, compiler and linker commands and flags, builder, coverage,
	 * profiling and parallel build settings.
	 */
	public IStatus preconfigureCDTProject(IProject project, ICProjectDescription newProjectDescription,
			IConfiguration config, IProgressMonitor monitor) {
		
		// Read from the project's properties; only the exact string "true" turns coverage or
		// profiling on below, so a missing property or a value such as "TRUE" leaves both off.
		String coverage = FileManagement.getProperty(project, "ENABLE_COVERAGE");
		String profiling = FileManagement.getProperty(project, "ENABLE_PROFILING");

		// Declare shared library
		setTargetType(project, config);
		// The five worked(2) calls in this method report 10 units in total against whatever task
		// the caller began on the monitor.
		monitor.worked(2);
		
		// Specific cygwin configuration
		CDTProjectManager.eINSTANCE.addEnvVariable(project, "CYGWIN", "nodosfilewarning", newProjectDescription, config.getName());
		// LANG is built from the JVM default charset, e.g. a default of UTF-8 gives "C.UTF-8";
		// both variables are added only to the configuration named by config.
		CDTProjectManager.eINSTANCE.addEnvVariable(project, "LANG", "C." + Charset.defaultCharset().name(), newProjectDescription, config.getName());
		
		// Sources
		setSourceEntries(project, config, monitor);
		monitor.worked(2);
		
		// Directories to be included
		updateIncludePaths(project, newProjectDescription, config.getName());
		monitor.worked(2);
		
		// Sets and links the required libraries
		addLibrariesConfiguration(project, config, newProjectDescription);
		monitor.worked(2);
			
		// Set compiler and linker commands and required flags
		setCompilerLinkerCommands(config);
		// addFlags uses the set* calls while the coverage and profiling steps further down use
		// add*, so those steps run afterwards and their flags are added on top of the mandatory
		// ones.
		addFlags(config);
		monitor.worked(2);
		
		// Define the builder
		CDTProjectManager.eINSTANCE.setBuilder("org.eclipse.cdt.build.core.internal.builder", config);
		
		// Enable incremental
		CDTProjectManager.eINSTANCE.setIncrementalBuildEnable(config, true);
		
		// Disable auto build
		CDTProjectManager.eINSTANCE.setAutoBuildEnable(project, config, false);
		
		// Set Coverage report settings
		configureCDTProjectForCoverage(project, "true".equals(coverage), config, monitor);		
		
		// Set Profiling report settings
		configureCDTProjectForProfiling(project, "true".equals(profiling), config, monitor);	
		
		// Set parallel build based on the number of available processors
		setOptimalParallelBuild(project, config);
		
		// The status is a constant OK; helper failures are caught and logged inside the helpers or
		// escape as runtime exceptions, and none of them changes this result.
		return new Status(IStatus.OK, "ASim", "Configuration of compiler finished");
	}
	
	/**
	 * Standalone template project configuration
	 */
	public IStatus standaloneConfigInit(IProject project, ICProjectDescription newProjectDescription,
			IConfiguration config, IProgressMonitor monitor) {
		
		// Declare executable
		setStandaloneTargetType(project, config);
		// Unlike the shared-library setup, this path sets no coverage, profiling, incremental or
		// auto-build settings.
		monitor.worked(2);
		
		// Specific cygwin configuration
		CDTProjectManager.eINSTANCE.addEnvVariable(project, "CYGWIN", "nodosfilewarning", newProjectDescription, config.getName());
		CDTProjectManager.eINSTANCE.addEnvVariable(project, "LANG", "C." + Charset.defaultCharset().name(), newProjectDescription, config.getName());
		
		// Sources
		setStandaloneSourceEntries(project, config, monitor);
		monitor.worked(2);
		
		// Directories to be included
		updateStandaloneIncludePaths(project, newProjectDescription, config.getName());

		// Set debug settings
		CDTProjectManager.eINSTANCE.setOptimizationLevel("NONE", config, CDTProjectManager.ToolChainId.Cygwin);
		// Debug settings are fixed here, with no optimization and the default debug level,
		// whatever the project properties say.
		CDTProjectManager.eINSTANCE.setDebuggingLevel("DEFAULT", config, CDTProjectManager.ToolChainId.Cygwin);
		monitor.worked(2);
		
		// Sets and links the required libraries
		CDTProjectManager.eINSTANCE.addLibraryFile("wsock32", false, config);
		
		// Set compiler and linker commands and required flags
		setCompilerLinkerCommands(config);
		addFlags(config);
		monitor.worked(2);
		
		// Define the builder
		CDTProjectManager.eINSTANCE.setBuilder("org.eclipse.cdt.build.core.internal.builder", config);
		
		// Set parallel build based on the number of available processors
		setOptimalParallelBuild(project, config);
		
		// Returns the same constant OK status as the shared-library setup.
		return new Status(IStatus.OK, "ASim", "Configuration of compiler finished");
	}
	
	
	/**
	 * Asks for one more parallel job than the processor count, e.g. 8 processors give 9 jobs; a
	 * CoreException goes to the platform StatusManager under the plugin id, and configuration
	 * carries on.
	 */
	protected void setOptimalParallelBuild(IProject project,
			IConfiguration config) {
		try {
			CDTProjectManager.eINSTANCE.setParallelBuild(project, config, Runtime.getRuntime().availableProcessors() + 1);
		} catch (CoreException e) {
			StatusManager.getManager().handle(e, "com.geensys.ab.asim");
		}
	}
	
	/**
	 * Project configuration switch
	 */
	public IStatus configureCDTProjectBeforeStandaloneBuild(IProject project, IProgressMonitor monitor) {
		ICProjectDescription projectDescription = CDTProjectManager.eINSTANCE.getProjectDescription(project);
		ICConfigurationDescription configurationDescription = projectDescription.getActiveConfiguration();
		// The switch and save happen only when "Standalone" is not already active; the project is
		// expected to contain a configuration with that exact name.
		if (!"Standalone".equals(configurationDescription.getName())) {
			ICConfigurationDescription standaloneDescription = projectDescription.getConfigurationByName("Standalone");
			standaloneDescription.setActive();
			CDTProjectManager.eINSTANCE.saveProjectDescription(project, projectDescription, monitor);
		}
		return Status.OK_STATUS;
	}
	
	/**
	 * Project configuration switch
	 */
	public IStatus configureCDTProjectAfterStandaloneBuild(IProject project, IProgressMonitor monitor) {
		ICProjectDescription projectDescription = CDTProjectManager.eINSTANCE.getProjectDescription(project);
		ICConfigurationDescription configurationDescription = projectDescription.getConfigurationByName("Debug");
		// Makes "Debug" active and saves every time, whichever configuration was active before
		// configureCDTProjectBeforeStandaloneBuild ran.
		configurationDescription.setActive();
		CDTProjectManager.eINSTANCE.saveProjectDescription(project, projectDescription, monitor);
		return Status.OK_STATUS;
	}

	public IStatus configureCDTProjectForCoverage(IProject project,
			boolean enableCoverage, IConfiguration config,
			IProgressMonitor monitor) {
		// The same gcov flag string is added to or removed from the C, C++ and linker tools, so
		// calling again with the opposite value reverses the flags.
		if (enableCoverage) {
			CDTProjectManager.eINSTANCE.addCCompilerFlags("-fprofile-arcs -ftest-coverage", config);
			CDTProjectManager.eINSTANCE.addCppCompilerFlags("-fprofile-arcs -ftest-coverage", config);
			CDTProjectManager.eINSTANCE.addLinkerFlags("-fprofile-arcs -ftest-coverage", config);
			// Optimization is forced to NONE whenever coverage is on.
			CDTProjectManager.eINSTANCE.setOptimizationLevel("NONE", config, CDTProjectManager.ToolChainId.Cygwin);
		} else {
			CDTProjectManager.eINSTANCE.removeCCompilerFlags("-fprofile-arcs -ftest-coverage", config);
			CDTProjectManager.eINSTANCE.removeCppCompilerFlags("-fprofile-arcs -ftest-coverage", config);
			CDTProjectManager.eINSTANCE.removeLinkerFlags("-fprofile-arcs -ftest-coverage", config);
			// When coverage is off, a configuration named "Debug" keeps its current optimization
			// level; any other configuration is still set to NONE.
			if (!"Debug".equals(config.getName())) {
				CDTProjectManager.eINSTANCE.setOptimizationLevel("NONE", config, CDTProjectManager.ToolChainId.Cygwin);
			}
		}
		return Status.OK_STATUS;
	}
	
	public IStatus configureCDTProjectForProfiling(IProject project,
			boolean enableProfiling, IConfiguration config,
			IProgressMonitor monitor) {
		// Turns gprof on or off for both compilers together with the PROFILING macro; the two
		// branches mirror each other, so the setting can be flipped repeatedly.
		if (enableProfiling) {
			// Gprof
			CDTProjectManager.eINSTANCE.setCGProf(true, config);
			CDTProjectManager.eINSTANCE.setCppGProf(true, config);
			CDTProjectManager.eINSTANCE.addCCompilerFlags("-DPROFILING", config);
			CDTProjectManager.eINSTANCE.addCppCompilerFlags("-DPROFILING", config);
		} else {
			CDTProjectManager.eINSTANCE.setCGProf(false, config);
			CDTProjectManager.eINSTANCE.setCppGProf(false, config);
			CDTProjectManager.eINSTANCE.removeCCompilerFlags("-DPROFILING", config);
			CDTProjectManager.eINSTANCE.removeCppCompilerFlags("-DPROFILING", config);
		}
		return Status.OK_STATUS;
	}
	
	/**
	 * Scenario project configuration
	 */
	public IStatus configureCDTScenarioProject(IProject project, TargetTypeEnum simulationMode,
			ICProjectDescription newProjectDescription, IConfiguration config,
			IProgressMonitor monitor) {
		// Reports 2 units, one after each pair of include paths; monitor.done() runs even when an
		// IOException skips them.
		monitor.beginTask("Scenario Project creation", 2);
		try {
			Bundle bundle = Activator.getInstance().getBundle();
			// The include directory is resolved inside the plugin bundle on disk: AUTOSAR 2.1
			// projects use the autosar21 tree and every other release uses autosar30.
			// FileLocator.toFileURL may throw IOException.
			String scenarioAPIInclude = FileLocator.toFileURL(bundle.getEntry("/")).getFile() + (Autosar21ReleaseDescriptor.INSTANCE.equals(AutosarPreferenceUtil.getAutosarRelease(project)) ? "autosar21" : "autosar30") + "/Basic_Softwares/ASim/include";
			// FileLocator returns a URL path such as "/C:/plugins/x/"; dropping the first
			// character leaves a Windows path such as "C:/plugins/x/" (a path without a drive
			// letter is kept whole).
			if (scenarioAPIInclude.matches("/[A-Za-z]:.*")) scenarioAPIInclude = scenarioAPIInclude.substring(1);
			CDTProjectManager.eINSTANCE.addCCompilerIncludePath(scenarioAPIInclude, newProjectDescription, config.getName());
			CDTProjectManager.eINSTANCE.addCppCompilerIncludePath(scenarioAPIInclude, newProjectDescription, config.getName());
			monitor.worked(1);
			// FIXME Hard coded path
			String scenarioGenAPIInclude = project.getLocation().toString() + "/ASim_Resources";
			CDTProjectManager.eINSTANCE.addCCompilerIncludePath(scenarioGenAPIInclude, newProjectDescription, config.getName());
			CDTProjectManager.eINSTANCE.addCppCompilerIncludePath(scenarioGenAPIInclude, newProjectDescription, config.getName());
			monitor.worked(1);
		} catch (IOException e) {
			// After an IOException, the include paths from that point on are not added, but the
			// build settings below are still applied and the method still returns OK.
			e.printStackTrace();
			PlatformLogUtil.logAsError(Activator.getInstance(), e);
		}
		// Disable increment for scenario project
		CDTProjectManager.eINSTANCE.setIncrementalBuildEnable(config, false);
		
		// Disable auto build
		CDTProjectManager.eINSTANCE.setAutoBuildEnable(project, config, false);

		monitor.done();
	
		return Status.OK_STATUS;
	}

	
	/**
	 * Autosar project configuration
	 */
	public IStatus configureCDTAutosarProject(IProject project, ICProjectDescription newProjectDescription, IConfiguration config, boolean enableBuilder, IProgressMonitor monitor) {
		// enableBuilder drives incremental build and auto build together, so both end up on or
		// both end up off.
		monitor.beginTask("Autosar Project conversion", 1);
		
		// Configure Incremental Build
		CDTProjectManager.eINSTANCE.setIncrementalBuildEnable(config, enableBuilder);
		
		// Configure auto build
		CDTProjectManager.eINSTANCE.setAutoBuildEnable(project, config, enableBuilder);

		monitor.done();
	
		return Status.OK_STATUS;
	}
	

	
	
	/**
	 * Configure compiler and linker
	 */
	private void setCompilerLinkerCommands(IConfiguration config) {
		// The tool ids depend on whether the parent's base id is the Cygwin debug executable
		// configuration; any other base id gets the release tool ids. In both branches the C tools
		// run gcc-4 and the C++ tools run g++-4, linkers included.
		if ("cdt.managedbuild.config.gnu.cygwin.exe.debug".equals(config.getParent().getBaseId())) {
			CDTProjectManager.eINSTANCE.setCommand("gcc-4", "cdt.managedbuild.tool.gnu.c.compiler.cygwin.exe.debug", config);
			CDTProjectManager.eINSTANCE.setCommand("gcc-4", "cdt.managedbuild.tool.gnu.c.linker.cygwin.exe.debug", config);
			CDTProjectManager.eINSTANCE.setCommand("g++-4", "cdt.managedbuild.tool.gnu.cpp.compiler.cygwin.exe.debug", config);
			CDTProjectManager.eINSTANCE.setCommand("g++-4", "cdt.managedbuild.tool.gnu.cpp.linker.cygwin.exe.debug", config);
		} else {
			CDTProjectManager.eINSTANCE.setCommand("gcc-4", "cdt.managedbuild.tool.gnu.c.compiler.cygwin.exe.release", config);
			CDTProjectManager.eINSTANCE.setCommand("gcc-4", "cdt.managedbuild.tool.gnu.c.linker.cygwin.exe.release", config);
			CDTProjectManager.eINSTANCE.setCommand("g++-4", "cdt.managedbuild.tool.gnu.cpp.compiler.cygwin.exe.release", config);
			CDTProjectManager.eINSTANCE.setCommand("g++-4", "cdt.managedbuild.tool.gnu.cpp.linker.cygwin.exe.release", config);
		}	
	}
	
	/**
	 * Add mandatory flags
	 */
	private void addFlags(IConfiguration config) {
		// The linker gets only the preprocessor defines. The compiler also gets -c to compile
		// without linking, -fmessage-length=0 to keep each diagnostic on one line, and -pipe to
		// pass data between stages through pipes instead of temporary files.
		String linkerFlags = "-DASIM -DRTE_GENERATION_PHASE";
		String compilerFlags = "-DASIM -DRTE_GENERATION_PHASE -c -fmessage-length=0 -pipe";
		
		CDTProjectManager.eINSTANCE.setLinkerFlags(linkerFlags, config);
		CDTProjectManager.eINSTANCE.setCCompilerFlags(compilerFlags, config);
		CDTProjectManager.eINSTANCE.setCppCompilerFlags(compilerFlags, config);
	}
	
	/**
	 * Sets target artifcat dynamic library
	 */
	private void setTargetType(IProject project, IConfiguration config) {
		// The SIMULATED_COMPONENT_SHORTNAME property names the artifact, e.g. "Door" gives
		// Door.dll with the import library libDoor.a; the output prefix is set to empty so the DLL
		// name is the component name alone.
		String componentName = FileManagement.getProperty(project, "SIMULATED_COMPONENT_SHORTNAME");
		CDTProjectManager.eINSTANCE.setArtifcatId("org.eclipse.cdt.build.core.buildArtefactType.sharedLib", config);
		CDTProjectManager.eINSTANCE.setArtifcatName(componentName, config);
		CDTProjectManager.eINSTANCE.setArtifcatExtension("dll", config);
		CDTProjectManager.eINSTANCE.setImportLibraryName("lib" + componentName + ".a", config);
		CDTProjectManager.eINSTANCE.setOutputPrefix(project, "", config);
	}
	
	/**
	 * Sets target artifcat executable
	 */
	private void setStandaloneTargetType(IProject project, IConfiguration config) {
		// Standalone builds produce wrapper.exe.
		CDTProjectManager.eINSTANCE.setArtifcatId("org.eclipse.cdt.build.core.buildArtefactType.exe", config);
		CDTProjectManager.eINSTANCE.setArtifcatName("wrapper", config);
		CDTProjectManager.eINSTANCE.setArtifcatExtension("exe", config);
	}
	
	/**
	 * Adds standard libraries and link them 
	 */
	private void addLibrariesConfiguration(IProject project, IConfiguration config, ICProjectDescription newProjectDescription) {
		try {
			Bundle bundle = Activator.getInstance().getBundle();
			// TODO AUTOSAR release specific code, to be generalized
			AutosarReleaseDescriptor autosarRelease = AutosarPreferenceUtil.getAutosarRelease(project);
			String osSrcDirectory = "???";
			// The OS sources are found in the release-specific tree of the plugin bundle:
			// autosar21 for release 2.1, autosar30 for 3.x.
			if (autosarRelease.equals(Autosar21ReleaseDescriptor.INSTANCE)) {
				osSrcDirectory = FileLocator.toFileURL(bundle.getEntry("/")).getFile() + "autosar21/Basic_Softwares/System_Services/Os";
			} else if (autosarRelease.equals(Autosar3xReleaseDescriptor.INSTANCE)) {
				osSrcDirectory = FileLocator.toFileURL(bundle.getEntry("/")).getFile() + "autosar30/Basic_Softwares/System_Services/Os";
			}	
			// The leading slash before a drive letter is stripped here too, before the path is
			// converted to portable form.
			if (osSrcDirectory.matches("/[A-Za-z]:.*")) osSrcDirectory = osSrcDirectory.substring(1);
			// Converted to portable form after the drive-letter strip; the win32 machine subfolder
			// of this directory becomes a library search path.
			osSrcDirectory = FileManagement.eINSTANCE.converToPortablePath(osSrcDirectory);
			
			// Add Library FIXME: Only valid for Win32
			CDTProjectManager.eINSTANCE.addLibraryFile("acm", false, config);
			CDTProjectManager.eINSTANCE.addLibraryPath(osSrcDirectory + "/os_machine/win32", newProjectDescription, config.getName());
		} catch (IOException e) {
			// An IOException from FileLocator means neither library setting is added; it is
			// printed and logged, not rethrown.
			e.printStackTrace();
			PlatformLogUtil.logAsError(Activator.getInstance(), e);
		}
	}
	
	/**
	 * Adds sources folders to an existing configuration
	 */
	private void setSourceEntries(IProject project, IConfiguration config, IProgressMonitor monitor) {
		// The Os source entry gets an empty exclusion list, while the other entries pass null.
		IPath osPath = new Path("ASim_Resources/Basic_Softwares/System_Services/Os");
		List<IPath> exclusionPatterns = new ArrayList<IPath>();
		
		// Source entries are read from the CDT configuration description behind the managed-build
		// config, which requires config to be the internal Configuration class.
		List<ICSourceEntry> sourceEntries = CDTProjectManager.eINSTANCE.getSourceEntries(((Configuration)config).getConfigurationDescription());
		
		// The project root entry is removed first, so only the folders added below remain as
		// source entries.
		CDTProjectManager.eINSTANCE.removeSourceEntry(sourceEntries, project.getFullPath());
		
		// Paths without the project prefix point into ASim_Resources; the SWC_Sources and
		// C_Configuration entries are built from the project's full path.
		CDTProjectManager.eINSTANCE.addSourceEntry(project, sourceEntries, osPath, exclusionPatterns, false, monitor);
		CDTProjectManager.eINSTANCE.addSourceEntry(project, sourceEntries, project.getFullPath().append("SWC_Sources"), null, false, monitor);
		CDTProjectManager.eINSTANCE.addSourceEntry(project, sourceEntries, project.getFullPath().append("C_Configuration"), null, false, monitor);
		CDTProjectManager.eINSTANCE.addSourceEntry(project, sourceEntries, new Path("ASim_Resources/Basic_Softwares/System_Services/Dem"), null, false, monitor);
		CDTProjectManager.eINSTANCE.addSourceEntry(project, sourceEntries, new Path("ASim_Resources/Basic_Softwares/System_Services/Det"), null, false, monitor);
		CDTProjectManager.eINSTANCE.addSourceEntry(project, sourceEntries, new Path("ASim_Resources/Basic_Softwares/ASim"), null, false, monitor);

		// The edited list takes effect once it is saved back to the configuration description.
		CDTProjectManager.eINSTANCE.saveSourceEntries(((Configuration)config).getConfigurationDescription(), sourceEntries);
	}
	/**
	 * Follows the same pattern as setSourceEntries: removes the root entry, adds the Scenarios and
	 * standalone target sources plus the bundled standalone simulation sources, then saves.
	 */
	private void setStandaloneSourceEntries(IProject project, IConfiguration config, IProgressMonitor monitor) {
		List<ICSourceEntry> sourceEntries = CDTProjectManager.eINSTANCE.getSourceEntries(((Configuration)config).getConfigurationDescription());
		CDTProjectManager.eINSTANCE.removeSourceEntry(sourceEntries, project.getFullPath());
		
		CDTProjectManager.eINSTANCE.addSourceEntry(project, sourceEntries, project.getFullPath().append("Scenarios"), null, false, monitor);
		CDTProjectManager.eINSTANCE.addSourceEntry(project, sourceEntries, project.getFullPath().append("Targets/Standalone_simulation/src"), null, false, monitor);
		CDTProjectManager.eINSTANCE.addSourceEntry(project, sourceEntries, new Path("ASim_Resources/Standalone_Simulation/src"), null, false, monitor);

		CDTProjectManager.eINSTANCE.saveSourceEntries(((Configuration)config).getConfigurationDescription(), sourceEntries);
	}

	/**
	 * Adds EcuM sources when "EcuM" is in serviceComponents, and SchM along with it; the save
	 * happens only if an addSourceEntry call returned true, so a call that reports no additions
	 * writes nothing.
	 */
	public void updateSourceEntries(IProject project, List<String> serviceComponents, IConfiguration config, IProgressMonitor monitor) {
		List<ICSourceEntry> sourceEntries = CDTProjectManager.eINSTANCE.getSourceEntries(((Configuration)config).getConfigurationDescription());
		// SchM is added only as a result of EcuM; no component name adds it on its own.
		boolean schMMustBeConfigured = false;
		boolean modify = false;
		if (serviceComponents.contains("EcuM")) { 
			modify = CDTProjectManager.eINSTANCE.addSourceEntry(project, sourceEntries, new Path("ASim_Resources/Basic_Softwares/System_Services/EcuM"), null, false, monitor);
			schMMustBeConfigured = true;
		}
		if (schMMustBeConfigured) {
			// The |= keeps a true result from the EcuM add even when the SchM add returns false.
			modify |= CDTProjectManager.eINSTANCE.addSourceEntry(project, sourceEntries, new Path("ASim_Resources/Basic_Softwares/System_Services/SchM"), null, false, monitor);
		}
		if (modify) {
			CDTProjectManager.eINSTANCE.saveSourceEntries(((Configuration)config).getConfigurationDescription(), sourceEntries);
		}
	}

	
	/**
	 * 
	 * Works only on dependent folder structure of projects
	 */
	private void updateIncludePaths(IProject project,
			ICProjectDescription newProjectDescription, String configName) {
			
		// TODO AUTOSAR release specific code, to be generalized
		AutosarReleaseDescriptor autosarRelease = AutosarPreferenceUtil.getAutosarRelease(project);
		String osConfFolder = "";
		// The OS configuration folder depends on the release: 2.1 uses the ASim_Os_Cfg subfolder,
		// 3.x uses the Os folder itself.
		if (autosarRelease.equals(Autosar21ReleaseDescriptor.INSTANCE)) {
			osConfFolder = "/" + project.getName() + "/C_Configuration/System_Services/Os/ASim_Os_Cfg";
		}
		else if (autosarRelease.equals(Autosar3xReleaseDescriptor.INSTANCE)) {
			osConfFolder = "/" + project.getName() + "/C_Configuration/System_Services/Os";
		}
		
		// All include paths are workspace-relative and start with the project name, e.g. a project
		// named Demo gives /Demo/ASim_Resources/Basic_Softwares.
		String bswSrcDirectory = "/" + project.getName() + "/ASim_Resources/Basic_Softwares";
		String systemServices = bswSrcDirectory + "/System_Services";
		String osSrcDirectory = systemServices + "/Os";
		
		// Entries are added in a fixed order: Os headers first, the release-specific OS
		// configuration folder last.
		List<String> includePaths = new ArrayList<String>();
		
		String osInclude = osSrcDirectory + "/os";
		includePaths.add(osInclude);	
			
		String asimGenFolder = "/" + project.getName() + "/C_Configuration/ASim";
		includePaths.add(asimGenFolder);
		
		String osTargetPath = osSrcDirectory + "/os_machine/win32";
		includePaths.add(osTargetPath);
		
		String asimPathInclude = bswSrcDirectory + "/ASim/include";
		includePaths.add(asimPathInclude);
		
		String debugPath = osSrcDirectory + "/debug";				
		includePaths.add(debugPath);
		
		String autosarPath = osSrcDirectory + "/autosar";				
		includePaths.add(autosarPath);
		
		String rteGenFolder = "/" + project.getName() + "/C_Configuration/Rte";
		includePaths.add(rteGenFolder);
		
		includePaths.add(osConfFolder);
		// The same list is set for both the C and C++ compilers of the named configuration.
		CDTProjectManager.eINSTANCE.setCCompilerIncludePaths(includePaths, newProjectDescription , true, configName);
		CDTProjectManager.eINSTANCE.setCppCompilerIncludePaths(includePaths, newProjectDescription , true, configName);
		
	}
	/**
	 * Standalone builds see only the bundled standalone headers and the project's standalone
	 * target sources, which also serve as an include directory.
	 */
	private void updateStandaloneIncludePaths(IProject project,
			ICProjectDescription newProjectDescription, String configName) {			
		
		List<String> includePaths = new ArrayList<String>();
		
		includePaths.add("/" + project.getName() + "/ASim_Resources/Standalone_Simulation/include");
		includePaths.add("/" + project.getName() + "/Targets/Standalone_simulation/src");
		
		CDTProjectManager.eINSTANCE.setCCompilerIncludePaths(includePaths, newProjectDescription , true, configName);
		CDTProjectManager.eINSTANCE.setCppCompilerIncludePaths(includePaths, newProjectDescription , true, configName);
	}

}
