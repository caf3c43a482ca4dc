/*
 * Stand-in for Artop's ModelLoadManager: reloads a project's models or unloads a file's resource,
 * in the editing domains of WorkspaceEditingDomainUtil. Everything is done at once, whatever async
 * says.
 */
package org.artop.ecl.emf.workspace.loading;

import org.artop.aal.common.metamodel.AutosarReleaseDescriptor;
import org.artop.ecl.emf.metamodel.MetaModelDescriptorRegistry;
import org.artop.ecl.emf.util.EcorePlatformUtil;
import org.artop.ecl.emf.util.WorkspaceEditingDomainUtil;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;

/**
 * Artop's ModelLoadManager, by contrast, schedules this work as a background job when async is
 * true.
 */
public final class ModelLoadManager {

	public static final ModelLoadManager INSTANCE = new ModelLoadManager();

	private ModelLoadManager() {
	}

	/**
	 * Unloads every resource of the project's domain of the release and loads the project's model
	 * files again. The project's links to the files of other projects are part of its models, so
	 * includeReferencedScopes adds nothing.
	 */
	public void reloadModel(IProject project, boolean includeReferencedScopes, AutosarReleaseDescriptor release,
			boolean async, IProgressMonitor monitor) {
		ResourceSet resourceSet = WorkspaceEditingDomainUtil.getEditingDomain(project, release).getResourceSet();
		synchronized (resourceSet) {
			for (Resource resource : resourceSet.getResources()) {
				resource.unload();
			}
			resourceSet.getResources().clear();
			EcorePlatformUtil.getFilteredResources(project, release);
		}
	}

	/** Unloads the file's resource from its project's domains. */
	public void unloadFile(IFile file, boolean async, IProgressMonitor monitor) {
		for (AutosarReleaseDescriptor release : MetaModelDescriptorRegistry.INSTANCE.getDescriptors()) {
			EcorePlatformUtil.unloadResource(WorkspaceEditingDomainUtil.getEditingDomain(file.getProject(), release), file);
		}
	}
}
