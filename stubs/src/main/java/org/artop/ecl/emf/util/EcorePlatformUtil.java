/*
 * Stand-in for Artop's EcorePlatformUtil: the model files of a workspace project in the project's
 * editing domain (WorkspaceEditingDomainUtil). A project's model files are its AUTOSAR files, linked
 * ones included (MetaModelDescriptorRegistry tells their release); each is a resource at its
 * platform:/resource URI, loaded on first use and loaded again when the file changed since.
 */
package org.artop.ecl.emf.util;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.artop.aal.common.metamodel.AutosarReleaseDescriptor;
import org.artop.ecl.emf.metamodel.MetaModelDescriptorRegistry;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.workspace.util.WorkspaceSynchronizer;

public final class EcorePlatformUtil {

	private EcorePlatformUtil() {
	}

	/** The loaded resources of the project's model files of the release (none for a null release). */
	public static Collection<Resource> getFilteredResources(IProject project, AutosarReleaseDescriptor release) {
		List<Resource> resources = new ArrayList<>();
		if (release == null) {
			return resources;
		}
		ResourceSet resourceSet = WorkspaceEditingDomainUtil.getEditingDomain(project, release).getResourceSet();
		synchronized (resourceSet) {
			for (IFile file : getAutosarFiles(project, release)) {
				resources.add(load(resourceSet, file));
			}
		}
		return resources;
	}

	/**
	 * Puts the model into a new resource at the workspace path (replacing the content of one already
	 * there) and saves it. The save is done at once whatever async says.
	 */
	public static void saveNewModel(TransactionalEditingDomain domain, IPath path, String contentTypeId, EObject model,
			Map<?, ?> options, boolean async, IProgressMonitor monitor) {
		IFile file = ResourcesPlugin.getWorkspace().getRoot().getFile(path);
		ResourceSet resourceSet = domain.getResourceSet();
		synchronized (resourceSet) {
			Resource resource = resourceSet.getResource(uri(file), false);
			if (resource == null) {
				resource = resourceSet.createResource(uri(file), contentTypeId);
				resource.setTrackingModification(true);
			}
			if (model.eResource() != resource) {
				// Objects of the old content become proxies, which resolve again in the new content.
				resource.unload();
				resource.getContents().add(model);
			}
			try {
				saveResource(resource, options);
			} catch (IOException e) {
				throw new IllegalStateException("cannot save " + path, e);
			}
		}
	}

	/** Saves the resource and keeps the file's new modification stamp as its time stamp (see load). */
	public static void saveResource(Resource resource, Map<?, ?> options) throws IOException {
		resource.save(options);
		resource.setTimeStamp(WorkspaceSynchronizer.getFile(resource).getModificationStamp());
	}

	public static void unloadResource(TransactionalEditingDomain domain, IFile file) {
		ResourceSet resourceSet = domain.getResourceSet();
		synchronized (resourceSet) {
			Resource resource = resourceSet.getResource(uri(file), false);
			if (resource != null) {
				resource.unload();
				resourceSet.getResources().remove(resource);
			}
		}
	}

	/** The project's AUTOSAR files of the release (of any release if null), linked ones included. */
	public static List<IFile> getAutosarFiles(IProject project, AutosarReleaseDescriptor release) {
		List<IFile> files = new ArrayList<>();
		if (!project.isAccessible()) {
			return files;
		}
		try {
			project.accept(resource -> {
				if (resource instanceof IFile) {
					AutosarReleaseDescriptor found = MetaModelDescriptorRegistry.INSTANCE.getDescriptor((IFile) resource);
					if (found != null && (release == null || found == release)) {
						files.add((IFile) resource);
					}
				}
				return true;
			});
		} catch (CoreException e) {
			throw new IllegalStateException(e);
		}
		return files;
	}

	/**
	 * The file's resource in the set, loaded. The resource's time stamp holds the file's modification
	 * stamp at the last load or save, so a file changed since is loaded again.
	 */
	private static Resource load(ResourceSet resourceSet, IFile file) {
		Resource resource = resourceSet.getResource(uri(file), false);
		if (resource == null) {
			resource = resourceSet.createResource(uri(file));
			resource.setTrackingModification(true);
		} else if (resource.isLoaded() && resource.getTimeStamp() == file.getModificationStamp()) {
			return resource;
		}
		resource.unload();
		try {
			resource.load(null);
		} catch (IOException e) {
			throw new IllegalStateException("cannot load " + file.getFullPath(), e);
		}
		resource.setTimeStamp(file.getModificationStamp());
		return resource;
	}

	private static URI uri(IFile file) {
		return URI.createPlatformResourceURI(file.getFullPath().toString(), true);
	}
}
