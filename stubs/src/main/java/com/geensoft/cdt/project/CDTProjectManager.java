/*
 * Stand-in for the host tool's com.geensoft.cdt.project.CDTProjectManager: the façade over Eclipse
 * CDT with which the plug-in makes and edits a project's C build description. It keeps, per
 * project, a description with named configurations (Debug, Release, Standalone ...), each with its
 * source entries, include paths, libraries, flags, commands, artifact, environment and build
 * options. saveProjectDescription stores the description in the project's file ".cproject"
 * (java.util.Properties, keys sorted) and getProjectDescription reads it back. A configuration's
 * target is "<configuration>/<output prefix><artifact name>.<extension>" in the project; build runs
 * a configuration's build with this machine's gcc (GccBuild), and its result is kept as a
 * persistent property of the project.
 */
package com.geensoft.cdt.project;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeMap;

import org.eclipse.cdt.core.CProjectNature;
import org.eclipse.cdt.core.settings.model.CIncludePathEntry;
import org.eclipse.cdt.core.settings.model.CLibraryFileEntry;
import org.eclipse.cdt.core.settings.model.CLibraryPathEntry;
import org.eclipse.cdt.core.settings.model.CSourceEntry;
import org.eclipse.cdt.core.settings.model.ICConfigurationDescription;
import org.eclipse.cdt.core.settings.model.ICLanguageSettingEntry;
import org.eclipse.cdt.core.settings.model.ICProjectDescription;
import org.eclipse.cdt.core.settings.model.ICSettingEntry;
import org.eclipse.cdt.core.settings.model.ICSourceEntry;
import org.eclipse.cdt.internal.core.settings.model.CProjectDescription;
import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.cdt.managedbuilder.core.ManagedCProjectNature;
import org.eclipse.cdt.managedbuilder.internal.core.Configuration;
import org.eclipse.cdt.managedbuilder.internal.core.GccBuild;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.QualifiedName;
import org.eclipse.core.runtime.Status;

public class CDTProjectManager {

	public static final CDTProjectManager eINSTANCE = new CDTProjectManager();

	/** The toolchain a compiler option is meant for. */
	public enum ToolChainId {
		Cygwin, Mingw
	}

	public static final String PLUGIN_ID = "com.geensoft.cdt.project";

	/** The project file that keeps the description. */
	public static final String DESCRIPTION_FILE = ".cproject";

	/** Names of a configuration's settings (stored as "<configuration>.setting.<name>"). */
	public static final String TOOL_CHAIN = "toolChain";
	public static final String C_FLAGS = "flags.c";
	public static final String CPP_FLAGS = "flags.cpp";
	public static final String LINKER_FLAGS = "flags.linker";
	public static final String C_GPROF = "gprof.c";
	public static final String CPP_GPROF = "gprof.cpp";
	/** Prefix of a tool's command setting, followed by the tool id. */
	public static final String COMMAND = "command.";
	/** Prefix of a build environment variable setting, followed by the variable's name. */
	public static final String ENV = "env.";
	public static final String ARTIFACT_ID = "artifact.id";
	public static final String ARTIFACT_NAME = "artifact.name";
	public static final String ARTIFACT_EXTENSION = "artifact.extension";
	public static final String IMPORT_LIBRARY = "importLibrary";
	public static final String OUTPUT_PREFIX = "outputPrefix";
	public static final String BUILDER = "builder";
	public static final String INCREMENTAL_BUILD = "build.incremental";
	public static final String AUTO_BUILD = "build.auto";
	public static final String PARALLEL_JOBS = "build.parallelJobs";
	public static final String OPTIMIZATION = "optimization";
	public static final String DEBUGGING = "debugging";

	private static final String TARGET_PREFIX = "cdt.managedbuild.target.";

	protected CDTProjectManager() {
	}

	/** Adds the CDT C nature and the managed-build nature (which adds the CDT builder) to the project. */
	public void addCDTNature(IProject project, IProgressMonitor monitor) {
		try {
			CProjectNature.addNature(project, CProjectNature.C_NATURE_ID, monitor);
			CProjectNature.addNature(project, ManagedCProjectNature.MNG_NATURE_ID, monitor);
		} catch (CoreException e) {
			throw new IllegalStateException("Cannot add the CDT natures to project " + project.getName(), e);
		}
	}

	// --- descriptions and configurations ---

	/** A new writable copy of the project's saved description, or null when it has none. */
	public ICProjectDescription getProjectDescription(IProject project) {
		File file = project.getFile(DESCRIPTION_FILE).getLocation().toFile();
		if (!file.isFile()) {
			return null;
		}
		Properties properties = new Properties();
		try (InputStream in = new FileInputStream(file)) {
			properties.load(in);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return CProjectDescription.load(project, properties);
	}

	/** A new description without configurations, for a project type such as cdt.managedbuild.target.gnu.cygwin.exe. */
	public ICProjectDescription createProjectDescriptionAndManagedBuildInfo(IProject project, String projectTypeId) {
		return new CProjectDescription(project, projectTypeId);
	}

	/**
	 * Stores the description in the project's description file, replacing what was there. A
	 * description without an active configuration gets its first one as active.
	 */
	public void saveProjectDescription(IProject project, ICProjectDescription description, IProgressMonitor monitor) {
		CProjectDescription cDescription = (CProjectDescription) description;
		if (cDescription.getActiveConfiguration() == null && !cDescription.getConfigurations().isEmpty()) {
			cDescription.getConfigurations().get(0).setActive();
		}
		Properties properties = new Properties() {
			private static final long serialVersionUID = 1L;

			@Override
			public Set<Map.Entry<Object, Object>> entrySet() {
				Map<Object, Object> sorted = new TreeMap<>();
				for (Map.Entry<Object, Object> entry : super.entrySet()) {
					sorted.put(entry.getKey(), entry.getValue());
				}
				return sorted.entrySet();
			}
		};
		// Unlike Eclipse CDT, which keeps .cproject as an XML document, this stub writes the
		// description as Properties text.
		cDescription.store(properties);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			properties.store(out, "CDT build description of project " + project.getName());
			IFile file = project.getFile(DESCRIPTION_FILE);
			if (file.exists()) {
				file.setContents(new ByteArrayInputStream(out.toByteArray()), true, false, monitor);
			} else {
				file.create(new ByteArrayInputStream(out.toByteArray()), true, monitor);
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		} catch (CoreException e) {
			throw new IllegalStateException("Cannot save the CDT description of project " + project.getName(), e);
		}
	}

	/** Adds a configuration made from the project type's release configuration; an existing one of that name is returned as it is. */
	public IConfiguration createConfigurationFromRelease(IProject project, ICProjectDescription description,
			String projectType, String toolChainId, String name) {
		return createConfiguration(project, description, projectType, toolChainId, name, false);
	}

	/** Adds a configuration made from the project type's debug configuration; an existing one of that name is returned as it is. */
	public IConfiguration createConfigurationFromDebug(IProject project, ICProjectDescription description,
			String projectType, String toolChainId, String name) {
		return createConfiguration(project, description, projectType, toolChainId, name, true);
	}

	/**
	 * A new configuration builds an executable named after the project from the whole project
	 * (one source entry, the project), without optimization and with full debugging information
	 * for debug, with full optimization and without debugging information for release.
	 */
	private static IConfiguration createConfiguration(IProject project, ICProjectDescription description,
			String projectType, String toolChainId, String name, boolean debug) {
		CProjectDescription cDescription = (CProjectDescription) description;
		Configuration existing = cDescription.getConfigurationByName(name);
		if (existing != null) {
			return existing;
		}
		String type = projectType.startsWith(TARGET_PREFIX) ? projectType.substring(TARGET_PREFIX.length()) : projectType;
		Configuration config = new Configuration(cDescription, name,
				"cdt.managedbuild.config." + type + (debug ? ".debug" : ".release"));
		config.setSetting(TOOL_CHAIN, toolChainId);
		config.setSetting(ARTIFACT_ID, "org.eclipse.cdt.build.core.buildArtefactType.exe");
		config.setSetting(ARTIFACT_NAME, project.getName());
		config.setSetting(OPTIMIZATION, debug ? "NONE" : "MOST");
		config.setSetting(DEBUGGING, debug ? "MAX" : "NONE");
		config.setSourceEntries(List.of(new CSourceEntry(project.getFullPath(), null, ICSettingEntry.VALUE_WORKSPACE_PATH)));
		cDescription.addConfiguration(config);
		return config;
	}

	/** The active configuration of the project's saved description, or null. */
	public IConfiguration getActiveConfiguration(IProject project) {
		ICProjectDescription description = getProjectDescription(project);
		return description == null ? null : ManagedBuildManager.getConfigurationForDescription(description.getActiveConfiguration());
	}

	// --- include paths, libraries, environment (by description and configuration name) ---

	public List<String> getCCompilerIncludePaths(ICProjectDescription description, String configName) {
		List<String> values = new ArrayList<>();
		for (ICLanguageSettingEntry entry : configuration(description, configName).getEntries(Configuration.C_INCLUDES)) {
			values.add(entry.getValue());
		}
		return values;
	}

	/**
	 * Replaces the C include paths by the given ones, without repeats. A path that was there keeps
	 * its entry; a new one is a workspace path ("/<project>/...") when isWorkspacePath is true, a
	 * file-system path otherwise.
	 */
	public void setCCompilerIncludePaths(List<String> paths, ICProjectDescription description, boolean isWorkspacePath, String configName) {
		setIncludePaths(configuration(description, configName), Configuration.C_INCLUDES, paths, isWorkspacePath);
	}

	/** As setCCompilerIncludePaths, for C++. */
	public void setCppCompilerIncludePaths(List<String> paths, ICProjectDescription description, boolean isWorkspacePath, String configName) {
		setIncludePaths(configuration(description, configName), Configuration.CPP_INCLUDES, paths, isWorkspacePath);
	}

	private static void setIncludePaths(Configuration config, String kind, List<String> paths, boolean isWorkspacePath) {
		Map<String, ICLanguageSettingEntry> old = new LinkedHashMap<>();
		for (ICLanguageSettingEntry entry : config.getEntries(kind)) {
			old.putIfAbsent(entry.getValue(), entry);
		}
		Map<String, ICLanguageSettingEntry> entries = new LinkedHashMap<>();
		for (String path : paths) {
			entries.putIfAbsent(path, old.getOrDefault(path,
					new CIncludePathEntry(path, isWorkspacePath ? ICSettingEntry.VALUE_WORKSPACE_PATH : 0)));
		}
		config.setEntries(kind, List.copyOf(entries.values()));
	}

	/** A mutable copy of the C include path entries. */
	public List<ICLanguageSettingEntry> getCCompilerIncludePathEntries(ICProjectDescription description, String configName) {
		return configuration(description, configName).getEntries(Configuration.C_INCLUDES);
	}

	public void setCCompilerIncludePathEntries(List<ICLanguageSettingEntry> entries, ICProjectDescription description, String configName) {
		configuration(description, configName).setEntries(Configuration.C_INCLUDES, entries);
	}

	public void setCppCompilerIncludePathEntries(List<ICLanguageSettingEntry> entries, ICProjectDescription description, String configName) {
		configuration(description, configName).setEntries(Configuration.CPP_INCLUDES, entries);
	}

	/** Appends a file-system include path to the C compiler, unless it is there. */
	public void addCCompilerIncludePath(String path, ICProjectDescription description, String configName) {
		addEntry(configuration(description, configName), Configuration.C_INCLUDES, new CIncludePathEntry(path, 0));
	}

	/** Appends a file-system include path to the C++ compiler, unless it is there. */
	public void addCppCompilerIncludePath(String path, ICProjectDescription description, String configName) {
		addEntry(configuration(description, configName), Configuration.CPP_INCLUDES, new CIncludePathEntry(path, 0));
	}

	/** Appends a file-system folder to the linker's library search path, unless it is there. */
	public void addLibraryPath(String path, ICProjectDescription description, String configName) {
		addEntry(configuration(description, configName), Configuration.LIBRARY_PATHS, new CLibraryPathEntry(path, 0));
	}

	/** Appends a library (a name such as "acm", linked as -lacm, or a workspace path) to the linker's libraries, unless it is there. */
	public void addLibraryFile(String library, boolean isWorkspacePath, IConfiguration config) {
		addEntry((Configuration) config, Configuration.LIBRARIES,
				new CLibraryFileEntry(library, isWorkspacePath ? ICSettingEntry.VALUE_WORKSPACE_PATH : 0));
	}

	private static void addEntry(Configuration config, String kind, ICLanguageSettingEntry entry) {
		List<ICLanguageSettingEntry> entries = config.getEntries(kind);
		if (entries.stream().noneMatch(e -> e.getValue().equals(entry.getValue()))) {
			entries.add(entry);
			config.setEntries(kind, entries);
		}
	}

	/** Sets a variable of the configuration's build environment. */
	public void addEnvVariable(IProject project, String name, String value, ICProjectDescription description, String configName) {
		configuration(description, configName).setSetting(ENV + name, value);
	}

	private static Configuration configuration(ICProjectDescription description, String configName) {
		Configuration config = ((CProjectDescription) description).getConfigurationByName(configName);
		if (config == null) {
			throw new IllegalArgumentException("The CDT description has no configuration " + configName);
		}
		return config;
	}

	// --- source entries ---

	/** A mutable copy of the configuration's source entries (saveSourceEntries puts them back). */
	public List<ICSourceEntry> getSourceEntries(ICConfigurationDescription description) {
		return ((Configuration) description).getSourceEntries();
	}

	/** Removes from the list the entries of that full path. */
	public void removeSourceEntry(List<ICSourceEntry> entries, IPath fullPath) {
		entries.removeIf(entry -> entry.getFullPath().equals(fullPath));
	}

	/**
	 * Adds to the list a source folder, given project-relative or as a full workspace path, with
	 * its exclusions (null for none); an entry of the same path is replaced. With createFolder, a
	 * missing folder is created. Returns whether the list changed.
	 */
	public boolean addSourceEntry(IProject project, List<ICSourceEntry> entries, IPath path, List<IPath> exclusions,
			boolean createFolder, IProgressMonitor monitor) {
		IPath fullPath = path.isAbsolute() ? path : project.getFullPath().append(path);
		if (createFolder) {
			IFolder folder = project.getWorkspace().getRoot().getFolder(fullPath);
			try {
				if (!folder.exists()) {
					folder.create(true, true, monitor);
				}
			} catch (CoreException e) {
				throw new IllegalStateException("Cannot create the source folder " + fullPath, e);
			}
		}
		CSourceEntry entry = new CSourceEntry(fullPath, exclusions == null ? null : exclusions.toArray(new IPath[0]),
				ICSettingEntry.VALUE_WORKSPACE_PATH);
		if (entries.contains(entry)) {
			return false;
		}
		removeSourceEntry(entries, fullPath);
		entries.add(entry);
		return true;
	}

	/** Sets the configuration's source entries (kept when its description is saved). */
	public void saveSourceEntries(ICConfigurationDescription description, List<ICSourceEntry> entries) {
		((Configuration) description).setSourceEntries(entries);
	}

	// --- compiler and linker flags: add appends unless there, remove takes the exact string out, set replaces ---

	public void addCCompilerFlags(String flags, IConfiguration config) {
		addFlags(config, C_FLAGS, flags);
	}

	public void addCppCompilerFlags(String flags, IConfiguration config) {
		addFlags(config, CPP_FLAGS, flags);
	}

	public void addLinkerFlags(String flags, IConfiguration config) {
		addFlags(config, LINKER_FLAGS, flags);
	}

	public void removeCCompilerFlags(String flags, IConfiguration config) {
		removeFlags(config, C_FLAGS, flags);
	}

	public void removeCppCompilerFlags(String flags, IConfiguration config) {
		removeFlags(config, CPP_FLAGS, flags);
	}

	public void removeLinkerFlags(String flags, IConfiguration config) {
		removeFlags(config, LINKER_FLAGS, flags);
	}

	public void setCCompilerFlags(String flags, IConfiguration config) {
		set(config, C_FLAGS, flags);
	}

	public void setCppCompilerFlags(String flags, IConfiguration config) {
		set(config, CPP_FLAGS, flags);
	}

	public void setLinkerFlags(String flags, IConfiguration config) {
		set(config, LINKER_FLAGS, flags);
	}

	private static void addFlags(IConfiguration config, String key, String flags) {
		String current = setting(config, key);
		if (!(" " + current + " ").contains(" " + flags + " ")) {
			set(config, key, current.isEmpty() ? flags : current + " " + flags);
		}
	}

	/** Removes each occurrence of the flags, as whole space-separated words, from the flag string. */
	private static void removeFlags(IConfiguration config, String key, String flags) {
		String padded = " " + setting(config, key) + " ";
		while (!flags.isBlank() && padded.contains(" " + flags + " ")) {
			padded = padded.replace(" " + flags + " ", " ");
		}
		set(config, key, padded.trim());
	}

	/** Turns the C compiler's gprof option (-pg) on or off. */
	public void setCGProf(boolean enabled, IConfiguration config) {
		set(config, C_GPROF, String.valueOf(enabled));
	}

	/** Turns the C++ compiler's gprof option (-pg) on or off. */
	public void setCppGProf(boolean enabled, IConfiguration config) {
		set(config, CPP_GPROF, String.valueOf(enabled));
	}

	/** Sets the command (e.g. gcc-4) of the tool of that id. */
	public void setCommand(String command, String toolId, IConfiguration config) {
		set(config, COMMAND + toolId, command);
	}

	/** Optimization level: NONE, OPTIMIZE, MORE or MOST. */
	public void setOptimizationLevel(String level, IConfiguration config, ToolChainId toolChain) {
		set(config, OPTIMIZATION, level);
	}

	/** Debugging level: NONE, MINIMAL, DEFAULT or MAX. */
	public void setDebuggingLevel(String level, IConfiguration config, ToolChainId toolChain) {
		set(config, DEBUGGING, level);
	}

	// --- artifact and build options ---

	/** The artifact type: org.eclipse.cdt.build.core.buildArtefactType.exe, .sharedLib ... */
	public void setArtifcatId(String artifactTypeId, IConfiguration config) {
		set(config, ARTIFACT_ID, artifactTypeId);
	}

	public void setArtifcatName(String name, IConfiguration config) {
		set(config, ARTIFACT_NAME, name);
	}

	public void setArtifcatExtension(String extension, IConfiguration config) {
		set(config, ARTIFACT_EXTENSION, extension);
	}

	/** The file name of a shared library's import library, made beside the target. */
	public void setImportLibraryName(String name, IConfiguration config) {
		set(config, IMPORT_LIBRARY, name);
	}

	public void setOutputPrefix(IProject project, String prefix, IConfiguration config) {
		set(config, OUTPUT_PREFIX, prefix);
	}

	public void setBuilder(String builderId, IConfiguration config) {
		set(config, BUILDER, builderId);
	}

	public void setIncrementalBuildEnable(IConfiguration config, boolean enabled) {
		set(config, INCREMENTAL_BUILD, String.valueOf(enabled));
	}

	public void setAutoBuildEnable(IProject project, IConfiguration config, boolean enabled) {
		set(config, AUTO_BUILD, String.valueOf(enabled));
	}

	/** The number of build jobs run at once; less than one is refused. */
	public void setParallelBuild(IProject project, IConfiguration config, int jobs) throws CoreException {
		if (jobs < 1) {
			throw new CoreException(new Status(IStatus.ERROR, PLUGIN_ID, "Invalid number of parallel build jobs: " + jobs));
		}
		set(config, PARALLEL_JOBS, String.valueOf(jobs));
	}

	private static String setting(IConfiguration config, String key) {
		String value = ((Configuration) config).getSetting(key);
		return value == null ? "" : value;
	}

	private static void set(IConfiguration config, String key, String value) {
		((Configuration) config).setSetting(key, value);
	}

	// --- build and target ---

	/**
	 * The one place where a configuration's build runs (with this machine's gcc: GccBuild), and its
	 * result is recorded.
	 */
	public IStatus build(IProject project, String configName, IProgressMonitor monitor) {
		IStatus status;
		try {
			ICProjectDescription description = getProjectDescription(project);
			Configuration config = description == null ? null : (Configuration) description.getConfigurationByName(configName);
			status = config == null ? new Status(IStatus.ERROR, PLUGIN_ID, "Project " + project.getName() + " has no configuration " + configName)
					: new GccBuild(project, config).run(monitor);
			project.setPersistentProperty(buildResultKey(configName), String.valueOf(status.isOK()));
		} catch (CoreException e) {
			return e.getStatus();
		}
		return status;
	}

	/** Whether the last build of the active configuration succeeded and its target is there. */
	public boolean isBuildSuccess(IProject project) {
		IConfiguration active = getActiveConfiguration(project);
		return active != null && isBuildSuccess(project, active.getName());
	}

	/** Whether the last build of that configuration succeeded and its target is there; false when never built. */
	public boolean isBuildSuccess(IProject project, String configName) {
		ICProjectDescription description = getProjectDescription(project);
		ICConfigurationDescription config = description == null ? null : description.getConfigurationByName(configName);
		try {
			return config != null && "true".equals(project.getPersistentProperty(buildResultKey(configName)))
					&& isOnDisk(targetFile(project, (Configuration) config));
		} catch (CoreException e) {
			// A closed or missing project has no build result.
			return false;
		}
	}

	private static QualifiedName buildResultKey(String configName) {
		return new QualifiedName(PLUGIN_ID, "lastBuildSucceeded." + configName);
	}

	/** Whether the active configuration's target file is on disk. */
	public boolean isTargetGenerated(IProject project) {
		IFile target = getTargetFile(project);
		return target != null && isOnDisk(target);
	}

	/** The active configuration's target file (it may not exist), or null without an active configuration. */
	public IFile getTargetFile(IProject project) {
		IConfiguration active = getActiveConfiguration(project);
		return active == null ? null : targetFile(project, active);
	}

	/** Deletes the active configuration's target and its import library. */
	public void deleteTarget(IProject project, IProgressMonitor monitor) throws CoreException {
		IConfiguration active = getActiveConfiguration(project);
		if (active != null) {
			IFile target = targetFile(project, active);
			target.getLocation().toFile().delete();
			if (!setting(active, IMPORT_LIBRARY).isEmpty()) {
				target.getLocation().removeLastSegments(1).append(setting(active, IMPORT_LIBRARY)).toFile().delete();
			}
			project.refreshLocal(IResource.DEPTH_INFINITE, monitor);
		}
	}

	private static IFile targetFile(IProject project, IConfiguration config) {
		String extension = setting(config, ARTIFACT_EXTENSION);
		return project.getFile(new Path(config.getName()).append(setting(config, OUTPUT_PREFIX)
				+ setting(config, ARTIFACT_NAME) + (extension.isEmpty() ? "" : "." + extension)));
	}

	private static boolean isOnDisk(IFile file) {
		return file.getLocation() != null && file.getLocation().toFile().isFile();
	}
}
