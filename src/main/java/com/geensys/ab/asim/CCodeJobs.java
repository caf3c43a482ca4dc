/*
 * Builds the workspace jobs that either create C skeleton files for the runnables of one software
 * component implementation or link existing C files to them. The project's configured AUTOSAR
 * release picks the 2.1 or the 3.x model types and managers. Both entry points first resolve the
 * implementation by its qualified path in the project's loaded resources. They then fill an
 * insertion-ordered map from each runnable to a file description and pass it to the manager's
 * constructor, which is the returned job; nothing runs until the caller schedules it. Failed
 * lookups throw IllegalArgumentException before any job exists.
 */
package com.geensys.ab.asim;

import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import org.artop.aal.common.metamodel.AutosarReleaseDescriptor;
import org.artop.aal.workspace.preferences.AutosarPreferenceUtil;
import org.artop.ecl.emf.util.EcorePlatformUtil;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.WorkspaceJob;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

import autosar21.swcomponent.implementation.Implementation;
import autosar21.util.Autosar21ReleaseDescriptor;
import autosar3x.swcomponent.swcimplementation.SwcImplementation;

/**
 * The c-code-create and c-code-link jobs from the start, in place of the host's wizards: finds the implementation in the
 * project's loaded model and gives the C code creation or link manager of the project's release
 * (core.autosar21 or core.autosar30 .cCodeFileConfiguration) the input its wizard gives. The files
 * are not opened in an editor (no workbench).
 */
final class CCodeJobs {

	private CCodeJobs() {
	}

	/**
	 * The creation of one skeleton per runnable of the implementation's component, where the wizard
	 * proposes it: {@code <project>/Src_C/<component>/<runnable>.c}.
	 */
	static WorkspaceJob creation(IProject project, String implementationPath) {
		// The folder is the project's file-system location plus Src_C and a trailing slash. For a
		// project at /w/P and component Ctrl, each description gets the directory /w/P/Src_C/Ctrl
		// and the file name <runnable>.c.
		String folder = project.getLocation().append("Src_C").toString() + "/";
		// Any release other than 2.1 goes to the 3.x branch below.
		if (is21(project)) {
			Implementation implementation = find(project, implementationPath, Implementation.class);
			String component = implementation.getBehavior().getComponent().getShortName();
			// LinkedHashMap keeps the runnables in the order the behavior lists them. The keys are
			// the runnable objects, so two runnables with the same short name still get separate
			// entries, even though both point at the same file name.
			Map<autosar21.swcomponent.internalbehavior.RunnableEntity, core.autosar21.cCodeFileConfiguration.CCodeFileCreationManager.CCodeDescription> files = new LinkedHashMap<>();
			for (autosar21.swcomponent.internalbehavior.RunnableEntity runnable : implementation.getBehavior().getRunnables()) {
				files.put(runnable, new core.autosar21.cCodeFileConfiguration.CCodeFileCreationManager.CCodeDescription(
						folder + component, runnable.getShortName() + ".c"));
			}
			return new core.autosar21.cCodeFileConfiguration.CCodeFileCreationManager(project, Map.of(implementation, files), false);
		}
		SwcImplementation implementation = find(project, implementationPath, SwcImplementation.class);
		String component = implementation.getBehavior().getComponent().getShortName();
		Map<autosar3x.swcomponent.swcinternalbehavior.RunnableEntity, core.autosar30.cCodeFileConfiguration.CCodeFileCreationManager.CCodeDescription> files = new LinkedHashMap<>();
		for (autosar3x.swcomponent.swcinternalbehavior.RunnableEntity runnable : implementation.getBehavior().getRunnables()) {
			files.put(runnable, new core.autosar30.cCodeFileConfiguration.CCodeFileCreationManager.CCodeDescription(
					folder + component, runnable.getShortName() + ".c"));
		}
		return new core.autosar30.cCodeFileConfiguration.CCodeFileCreationManager(project, Map.of(implementation, files), false);
	}

	/**
	 * The link of existing C files to runnables of the implementation: each argument
	 * {@code <runnable>=<file>[,<file>]...}, the files as file-system paths (made absolute).
	 */
	static WorkspaceJob link(IProject project, String implementationPath, String[] runnableFiles) {
		if (is21(project)) {
			Implementation implementation = find(project, implementationPath, Implementation.class);
			Map<autosar21.swcomponent.internalbehavior.RunnableEntity, core.autosar21.cCodeFileConfiguration.CCodeFileLinkManager.CCodeDescription> files = new LinkedHashMap<>();
			// Each argument becomes one map entry. A runnable named in two arguments keeps only
			// the later description, because put replaces the earlier one.
			for (String argument : runnableFiles) {
				core.autosar21.cCodeFileConfiguration.CCodeFileLinkManager.CCodeDescription description = new core.autosar21.cCodeFileConfiguration.CCodeFileLinkManager.CCodeDescription();
				for (String file : files(argument)) {
					description.filePathList.add(file);
				}
				// The runnable lookup throws when the name matches no runnable of the behavior,
				// which ends the whole link before any job is built.
				files.put(runnable(implementation.getBehavior().getRunnables(), autosar21.swcomponent.internalbehavior.RunnableEntity::getShortName, argument), description);
			}
			return new core.autosar21.cCodeFileConfiguration.CCodeFileLinkManager(project, implementation, files);
		}
		SwcImplementation implementation = find(project, implementationPath, SwcImplementation.class);
		Map<autosar3x.swcomponent.swcinternalbehavior.RunnableEntity, core.autosar30.cCodeFileConfiguration.CCodeFileLinkManager.CCodeDescription> files = new LinkedHashMap<>();
		for (String argument : runnableFiles) {
			core.autosar30.cCodeFileConfiguration.CCodeFileLinkManager.CCodeDescription description = new core.autosar30.cCodeFileConfiguration.CCodeFileLinkManager.CCodeDescription();
			for (String file : files(argument)) {
				description.filePathList.add(file);
			}
			// Same steps as the 2.1 branch, with the 3.x runnable type and link manager.
			files.put(runnable(implementation.getBehavior().getRunnables(), autosar3x.swcomponent.swcinternalbehavior.RunnableEntity::getShortName, argument), description);
		}
		return new core.autosar30.cCodeFileConfiguration.CCodeFileLinkManager(project, implementation, files);
	}

	private static boolean is21(IProject project) {
		return Autosar21ReleaseDescriptor.INSTANCE.equals(AutosarPreferenceUtil.getAutosarRelease(project));
	}

	/** The object of the type at the absolute qualified name in the project's models of its release. */
	private static <E> E find(IProject project, String path, Class<E> type) {
		// The release is read again here so that only the resources of that release are searched.
		AutosarReleaseDescriptor release = AutosarPreferenceUtil.getAutosarRelease(project);
		for (Resource resource : EcorePlatformUtil.getFilteredResources(project, release)) {
			// The fragment is the qualified path plus ?type= and the simple class name, for
			// example /Pkg/ControllerImpl?type=SwcImplementation. A resource that does not hold it
			// gives null or another type, which isInstance rejects, and the search moves on; the
			// first matching resource wins.
			EObject object = resource.getEObject(path + "?type=" + type.getSimpleName());
			if (type.isInstance(object)) {
				return type.cast(object);
			}
		}
		throw new IllegalArgumentException("no " + type.getSimpleName() + " " + path + " in the models of project " + project.getName());
	}

	/** The runnable named before '=' in {@code <runnable>=<files>}. */
	private static <R> R runnable(Iterable<R> runnables, Function<R, String> shortName, String argument) {
		// Math.max handles an argument with no '=': indexOf gives -1, so the name is empty, no
		// runnable matches (unless one has an empty short name) and the call throws. For
		// "Step=a.c,b.c" the name is Step.
		String name = argument.substring(0, Math.max(0, argument.indexOf('=')));
		for (R runnable : runnables) {
			if (name.equals(shortName.apply(runnable))) {
				return runnable;
			}
		}
		throw new IllegalArgumentException("no runnable " + name + " (argument " + argument + ")");
	}

	/** The absolute paths of the comma-separated files after '=' in {@code <runnable>=<files>}. */
	private static String[] files(String argument) {
		// With no '=', indexOf + 1 is 0 and the whole argument becomes the file list. "Step="
		// gives an empty list and so a description with no files.
		String list = argument.substring(argument.indexOf('=') + 1);
		String[] files = list.isEmpty() ? new String[0] : list.split(",");
		for (int i = 0; i < files.length; i++) {
			// Each file is resolved against the working directory and normalized. Run from
			// /home/u, "src/../a.c" becomes /home/u/a.c.
			files[i] = Paths.get(files[i]).toAbsolutePath().normalize().toString();
		}
		return files;
	}
}
