/*
 * Stand-in for Eclipse CDT's internal builder with the GNU toolchains (Cygwin, MinGW): the build of
 * one configuration with this machine's gcc. Each C (C++) file under the configuration's source
 * entries, less their exclusions, is compiled with the configuration's flags and include paths
 * into "<configuration>/<its project path>.o"; the objects are linked into the configuration's
 * target (an executable, or a shared library with -shared and its import library as a static
 * archive) with the linker flags, library paths and libraries. The toolchains' commands that this
 * machine lacks (gcc-4, g++-4) are run as gcc and g++, and a library the linker cannot find here
 * (the Windows ones: wsock32, the win32 acm) is left out with a warning. gcc's errors and warnings
 * become problem markers (org.eclipse.cdt.core.problem) on their files, the other failures on the
 * project; the old ones are removed first.
 */
package org.eclipse.cdt.managedbuilder.internal.core;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.FileSystems;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.cdt.core.settings.model.ICLanguageSettingEntry;
import org.eclipse.cdt.core.settings.model.ICSettingEntry;
import org.eclipse.cdt.core.settings.model.ICSourceEntry;
import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;

import com.geensoft.cdt.project.CDTProjectManager;

public class GccBuild {

	public static final String PROBLEM_MARKER = "org.eclipse.cdt.core.problem";

	/** A gcc diagnostic: file:line[:column]: error|fatal error|warning: message. */
	private static final Pattern DIAGNOSTIC = Pattern.compile("^(.+?):(\\d+):(?:\\d+:)?\\s*(fatal error|error|warning):\\s*(.*)$");

	private final IProject project;
	private final Configuration config;
	/** Compiled files by location, so that a diagnostic lands on the resource that was compiled (a link, for example). */
	private final Map<String, IFile> sources = new LinkedHashMap<>();
	private boolean failed;

	public GccBuild(IProject project, Configuration config) {
		this.project = project;
		this.config = config;
	}

	/** Compiles and links; OK when every step succeeded. */
	public IStatus run(IProgressMonitor monitor) throws CoreException {
		project.deleteMarkers(PROBLEM_MARKER, true, IResource.DEPTH_INFINITE);
		File outputFolder = project.getLocation().append(config.getName()).toFile();
		boolean cpp = false;
		List<String> objects = new ArrayList<>();
		for (ICSourceEntry entry : config.getSourceEntries()) {
			IResource folder = project.getWorkspace().getRoot().findMember(entry.getFullPath());
			if (folder instanceof IContainer) {
				addSources((IContainer) folder, entry);
			}
		}
		for (IFile source : sources.values()) {
			monitor.subTask(source.getFullPath().toString());
			boolean isCpp = !"c".equals(source.getFileExtension());
			cpp |= isCpp;
			File object = new File(outputFolder, source.getProjectRelativePath() + ".o");
			object.getParentFile().mkdirs();
			List<String> command = new ArrayList<>();
			command.add(command(isCpp ? ".cpp.compiler" : ".c.compiler", isCpp ? "g++" : "gcc"));
			command.addAll(words(config.getSetting(isCpp ? CDTProjectManager.CPP_FLAGS : CDTProjectManager.C_FLAGS)));
			command.addAll(compileOptions(isCpp));
			for (ICLanguageSettingEntry include : config.getEntries(isCpp ? Configuration.CPP_INCLUDES : Configuration.C_INCLUDES)) {
				command.add("-I" + location(include));
			}
			command.addAll(List.of("-c", "-o", object.getPath(), source.getLocation().toOSString()));
			exec(command, outputFolder, "-c " + source.getProjectRelativePath());
			objects.add(object.getPath());
		}
		if (!failed && !objects.isEmpty()) {
			link(objects, cpp, outputFolder);
		}
		project.getFolder(config.getName()).refreshLocal(IResource.DEPTH_INFINITE, monitor);
		return failed ? new Status(IStatus.ERROR, CDTProjectManager.PLUGIN_ID, "Build of configuration " + config.getName()
				+ " of project " + project.getName() + " failed: see its problem markers") : Status.OK_STATUS;
	}

	private void addSources(IContainer container, ICSourceEntry entry) throws CoreException {
		for (IResource member : container.members()) {
			IPath relative = member.getFullPath().makeRelativeTo(entry.getFullPath());
			boolean excluded = false;
			for (IPath exclusion : entry.getExclusionPatterns()) {
				excluded |= exclusion.isPrefixOf(relative)
						|| FileSystems.getDefault().getPathMatcher("glob:" + exclusion).matches(Paths.get(relative.toString()));
			}
			if (excluded) {
				continue;
			}
			if (member instanceof IContainer) {
				addSources((IContainer) member, entry);
			} else if (List.of("c", "cpp", "cc", "cxx").contains(member.getFileExtension()) && member.getLocation() != null
					&& member.getLocation().toFile().isFile()) {
				sources.put(member.getLocation().toFile().getPath(), (IFile) member);
			}
		}
	}

	/** The optimization, debugging, profiling and position-independence options of the configuration. */
	private List<String> compileOptions(boolean cpp) {
		List<String> options = new ArrayList<>();
		options.add(Map.of("OPTIMIZE", "-O1", "MORE", "-O2", "MOST", "-O3").getOrDefault(setting(CDTProjectManager.OPTIMIZATION), "-O0"));
		String debugging = Map.of("MINIMAL", "-g1", "DEFAULT", "-g", "MAX", "-g3").get(setting(CDTProjectManager.DEBUGGING));
		if (debugging != null) {
			options.add(debugging);
		}
		if ("true".equals(config.getSetting(cpp ? CDTProjectManager.CPP_GPROF : CDTProjectManager.C_GPROF))) {
			options.add("-pg");
		}
		if (isSharedLibrary()) {
			options.add("-fPIC");
		}
		return options;
	}

	private void link(List<String> objects, boolean cpp, File outputFolder) {
		String extension = setting(CDTProjectManager.ARTIFACT_EXTENSION);
		File target = new File(outputFolder, setting(CDTProjectManager.OUTPUT_PREFIX) + setting(CDTProjectManager.ARTIFACT_NAME)
				+ (extension.isEmpty() ? "" : "." + extension));
		List<String> command = new ArrayList<>();
		command.add(command(cpp ? ".cpp.linker" : ".c.linker", cpp ? "g++" : "gcc"));
		if (isSharedLibrary()) {
			command.add("-shared");
		}
		command.addAll(List.of("-o", target.getPath()));
		command.addAll(objects);
		command.addAll(words(config.getSetting(CDTProjectManager.LINKER_FLAGS)));
		List<String> libraryPaths = new ArrayList<>();
		for (ICLanguageSettingEntry path : config.getEntries(Configuration.LIBRARY_PATHS)) {
			libraryPaths.add(location(path));
			command.add("-L" + location(path));
		}
		for (ICLanguageSettingEntry library : config.getEntries(Configuration.LIBRARIES)) {
			if ((library.getFlags() & ICSettingEntry.VALUE_WORKSPACE_PATH) != 0) {
				command.add(location(library));
			} else if (isAvailable(library.getValue(), libraryPaths, command.get(0))) {
				command.add("-l" + library.getValue());
			} else {
				System.out.println("Warning: library " + library.getValue() + " is not on this machine, left out of the link");
			}
		}
		exec(command, outputFolder, "-o " + config.getName() + "/" + target.getName());
		String importLibrary = setting(CDTProjectManager.IMPORT_LIBRARY);
		if (!failed && isSharedLibrary() && !importLibrary.isEmpty()) {
			List<String> archive = new ArrayList<>(List.of("ar", "rcs", new File(outputFolder, importLibrary).getPath()));
			archive.addAll(objects);
			exec(archive, outputFolder, config.getName() + "/" + importLibrary);
		}
	}

	private boolean isSharedLibrary() {
		return setting(CDTProjectManager.ARTIFACT_ID).endsWith(".sharedLib");
	}

	/** Whether the library is in one of the library paths or where the linker looks by itself. */
	private static boolean isAvailable(String library, List<String> libraryPaths, String linker) {
		for (String name : List.of("lib" + library + ".so", "lib" + library + ".a")) {
			for (String folder : libraryPaths) {
				if (new File(folder, name).isFile()) {
					return true;
				}
			}
			try {
				Process process = new ProcessBuilder(linker, "-print-file-name=" + name).redirectErrorStream(true).start();
				String found = new String(process.getInputStream().readAllBytes(), Charset.defaultCharset()).trim();
				if (process.waitFor() == 0 && new File(found).isAbsolute() && new File(found).isFile()) {
					return true;
				}
			} catch (IOException e) {
				return false;
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				return false;
			}
		}
		return false;
	}

	/** The command of the configuration's tool whose id holds the kind (".c.compiler" ...), run as the default when this machine lacks it. */
	private String command(String kind, String defaultCommand) {
		for (String key : config.getSettingKeys()) {
			if (key.startsWith(CDTProjectManager.COMMAND) && key.contains(kind) && isOnPath(config.getSetting(key))) {
				return config.getSetting(key);
			}
		}
		return defaultCommand;
	}

	private static boolean isOnPath(String command) {
		for (String folder : System.getenv().getOrDefault("PATH", "").split(File.pathSeparator)) {
			if (new File(folder, command).canExecute()) {
				return true;
			}
		}
		return false;
	}

	/** A workspace path's location, or the file-system path as it is. */
	private String location(ICLanguageSettingEntry entry) {
		if ((entry.getFlags() & ICSettingEntry.VALUE_WORKSPACE_PATH) == 0) {
			return entry.getValue();
		}
		IPath path = new Path(entry.getValue());
		IPath location = path.segmentCount() > 1 ? project.getWorkspace().getRoot().getFolder(path).getLocation()
				: project.getWorkspace().getRoot().getProject(path.segment(0)).getLocation();
		return location == null ? entry.getValue() : location.toOSString();
	}

	/** Runs the command in the folder with the configuration's environment, prints its output and turns its diagnostics into markers. */
	private void exec(List<String> command, File folder, String what) {
		System.out.println(command.get(0) + " " + what);
		ProcessBuilder builder = new ProcessBuilder(command).directory(folder).redirectErrorStream(true);
		for (String key : config.getSettingKeys()) {
			if (key.startsWith(CDTProjectManager.ENV)) {
				builder.environment().put(key.substring(CDTProjectManager.ENV.length()), config.getSetting(key));
			}
		}
		boolean errorMarked = false;
		int exitCode;
		try {
			Process process = builder.start();
			String output = new String(process.getInputStream().readAllBytes(), Charset.defaultCharset());
			exitCode = process.waitFor();
			System.out.print(output);
			for (String line : output.split("\\R")) {
				errorMarked |= mark(line);
			}
		} catch (IOException e) {
			exitCode = -1;
			addMarker(project, e.getMessage(), IMarker.SEVERITY_ERROR, -1);
			errorMarked = true;
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			exitCode = -1;
		}
		if (exitCode != 0) {
			failed = true;
			if (!errorMarked) {
				addMarker(project, command.get(0) + " failed with exit code " + exitCode, IMarker.SEVERITY_ERROR, -1);
			}
		}
	}

	/** Marks one line of gcc output; true when it is an error. */
	private boolean mark(String line) {
		Matcher diagnostic = DIAGNOSTIC.matcher(line);
		if (diagnostic.matches()) {
			boolean error = !"warning".equals(diagnostic.group(3));
			addMarker(resource(diagnostic.group(1)), diagnostic.group(4), error ? IMarker.SEVERITY_ERROR : IMarker.SEVERITY_WARNING,
					Integer.parseInt(diagnostic.group(2)));
			return error;
		}
		if (line.contains("undefined reference") || line.contains("error:")) {
			addMarker(project, line, IMarker.SEVERITY_ERROR, -1);
			return true;
		}
		return false;
	}

	/** The compiled file of that location, or a workspace file there, or the project. */
	private IResource resource(String location) {
		String path = new File(location).toPath().normalize().toString();
		if (sources.containsKey(path)) {
			return sources.get(path);
		}
		IFile[] files = project.getWorkspace().getRoot().findFilesForLocationURI(new File(path).toURI());
		return files.length > 0 ? files[0] : project;
	}

	private static void addMarker(IResource resource, String message, int severity, int line) {
		try {
			IMarker marker = resource.createMarker(PROBLEM_MARKER);
			marker.setAttribute(IMarker.MESSAGE, message);
			marker.setAttribute(IMarker.SEVERITY, severity);
			if (line > 0) {
				marker.setAttribute(IMarker.LINE_NUMBER, line);
			}
		} catch (CoreException e) {
			System.out.println(message);
		}
	}

	private String setting(String key) {
		String value = config.getSetting(key);
		return value == null ? "" : value;
	}

	private static List<String> words(String text) {
		return text == null || text.isBlank() ? List.of() : List.of(text.trim().split("\\s+"));
	}
}
