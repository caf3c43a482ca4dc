/*
 * Stand-in for Artop's AutosarPreferenceUtil: the AUTOSAR release of a project, kept as a project
 * preference (node "org.artop.aal.workspace", key "autosarRelease", value the release's nsURI, in
 * the project's .settings folder). A project without it has the release of its first AUTOSAR file.
 */
package org.artop.aal.workspace.preferences;

import java.util.List;

import org.artop.aal.common.metamodel.AutosarReleaseDescriptor;
import org.artop.ecl.emf.metamodel.MetaModelDescriptorRegistry;
import org.artop.ecl.emf.util.EcorePlatformUtil;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ProjectScope;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.preferences.IEclipsePreferences;
import org.osgi.service.prefs.BackingStoreException;

public final class AutosarPreferenceUtil {

	private static final String NODE = "org.artop.aal.workspace";
	private static final String KEY = "autosarRelease";

	private AutosarPreferenceUtil() {
	}

	/** The project's release, or null when neither the preference nor the project's files tell it. */
	public static AutosarReleaseDescriptor getAutosarRelease(IProject project) {
		String nsURI = new ProjectScope(project).getNode(NODE).get(KEY, null);
		if (nsURI != null) {
			return MetaModelDescriptorRegistry.INSTANCE.getDescriptor(nsURI);
		}
		List<IFile> files = EcorePlatformUtil.getAutosarFiles(project, null);
		return files.isEmpty() ? null : MetaModelDescriptorRegistry.INSTANCE.getDescriptor(files.get(0));
	}

	public static void setAutosarRelease(IProject project, AutosarReleaseDescriptor release) throws CoreException {
		IEclipsePreferences preferences = new ProjectScope(project).getNode(NODE);
		preferences.put(KEY, release.getNsURI());
		try {
			preferences.flush();
		} catch (BackingStoreException e) {
			throw new CoreException(new Status(IStatus.ERROR, NODE, "cannot store the AUTOSAR release of " + project.getName(), e));
		}
	}
}
