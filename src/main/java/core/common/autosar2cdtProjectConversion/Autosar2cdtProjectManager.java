/*
 * Converts an AUTOSAR project into a CDT project inside a workspace job by calling
 * ProjectManagement for each step. The steps run in this order: set up the CDT project, add the
 * resources the AUTOSAR project needs, create configurations for the stored compiler id and
 * AUTOSAR release, then move the AUTOSAR nature. The constructor keeps the project, compiler id
 * and release, and runInWorkspace passes its monitor to generate.
 */
package core.common.autosar2cdtProjectConversion;

import org.artop.aal.common.metamodel.AutosarReleaseDescriptor;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.WorkspaceJob;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.SubProgressMonitor;

import util.common.ProjectManagement;

/**
 * Project conversion manager.
 *
 */
public class Autosar2cdtProjectManager extends WorkspaceJob {

	private IProject project;
	private String compilerId;
	private String sourceFolder = null;
	private AutosarReleaseDescriptor autosarRelease;

	public Autosar2cdtProjectManager(IProject project, String compilerId, AutosarReleaseDescriptor autosarRelease) {
		super("ASim Project creation");
		this.compilerId = compilerId;
		this.project = project;
		this.autosarRelease = autosarRelease;
	}

	public IStatus runInWorkspace(IProgressMonitor monitor) throws CoreException {

		monitor.beginTask("Autosar Project conversion", 2);

		// Start ASim project generation
		IStatus status = generate(monitor);
		if (!status.isOK()) {
			return Status.CANCEL_STATUS;
		}
		monitor.done();

		return status;
	}

	/**
	 * The four calls run one after another on the same project. Each of the first three gets a
	 * SubProgressMonitor worth one tick of the parent task. Once all four return, the result is an
	 * OK status under plugin id "ASim".
	 */
	public IStatus generate(IProgressMonitor monitor) {
		ProjectManagement.eINSTANCE.setCDTProject(project, new SubProgressMonitor(monitor, 1));
		ProjectManagement.eINSTANCE.addNeededResourcesForAutosarProject(project, sourceFolder, new SubProgressMonitor(monitor, 1));
		ProjectManagement.eINSTANCE.createConfigsForCompletion(project, compilerId, autosarRelease, false, new SubProgressMonitor(monitor, 1));
		ProjectManagement.eINSTANCE.moveAutosarNature(project);

		return new Status(IStatus.OK, "ASim", "Project Configuration finished");
	}

}
