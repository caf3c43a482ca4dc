/*
 * Stand-in for EMF Workbench's WorkspaceSynchronizer: the workspace file of an EMF resource.
 */
package org.eclipse.emf.workspace.util;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;

public final class WorkspaceSynchronizer {

	private WorkspaceSynchronizer() {
	}

	/** The file of a resource with a platform:/resource URI, else null. */
	public static IFile getFile(Resource resource) {
		// The URI is not normalized through the resource set's URI converter here, as EMF
		// Workbench does.
		URI uri = resource.getURI();
		if (uri == null || !uri.isPlatformResource()) {
			return null;
		}
		return ResourcesPlugin.getWorkspace().getRoot().getFile(new Path(uri.toPlatformString(true)));
	}
}
