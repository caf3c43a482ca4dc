/*
 * Eclipse builder that records which resources changed and then runs the target generation job for
 * the project's AUTOSAR release, 2.1 or 3.x, passing itself to that job. Recording happens only
 * while the project's generate state is null or "none"; otherwise the build returns at once.
 * Changes come from resource deltas, or, when there is no delta, from setting a full-build flag,
 * and are exposed through getters and erase methods. Modification stamps are taken before and
 * after generation, and the difference is stored in localChangedResources. ASimWrapperBuilder
 * reads that map as its extern set, and this builder reads the wrapper's map the same way. As a
 * result, files written by either builder are not reported as changes by the other.
 */
package core.common.builder;

import autosar21.util.Autosar21ReleaseDescriptor;

import autosar3x.util.Autosar3xReleaseDescriptor;

import com.geensoft.cdt.project.CDTProjectManager;
import com.geensys.ab.ccg.Util;

import core.autosar21.GenerateTarget;

import java.util.HashMap;
import java.util.Map;

import org.artop.aal.common.metamodel.AutosarReleaseDescriptor;
import org.artop.aal.workspace.preferences.AutosarPreferenceUtil;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.IResourceDeltaVisitor;
import org.eclipse.core.resources.IResourceVisitor;
import org.eclipse.core.resources.IncrementalProjectBuilder;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.core.runtime.QualifiedName;

import util.common.ProjectManagement;
import util.common.SystemUtil;

public class ASimBuilder extends IncrementalProjectBuilder {
	public final static String BUILDER_ID = "com.geensys.ab.asim.asimBuilder";

	public static enum ResourceState {
		added, changed, removed
	}

	public static final QualifiedName BUILDER = new QualifiedName(BUILDER_ID, "Builder");

	/**
	 * Set by clean and fullBuild respectively; nothing in this class clears them except
	 * eraseCleanCommand and eraseFullBuildCommand.
	 */
	private boolean cleanCommand = false;
	private boolean fullBuildCommand = false;
	/**
	 * Re-entry guard: while it is true, build returns null without doing anything.
	 */
	private boolean isRunning = false;
	/**
	 * Holds -1 after a successful generation; otherwise holds the time of the last failed or
	 * throttled build.
	 */
	long errorTimeMillis = -1;

	/**
	 * Delta kind per resource, gathered until clearResources is called; a later delta for the same
	 * resource overwrites the earlier kind.
	 */
	private Map<IResource, ResourceState> resources = new HashMap<IResource, ResourceState>();
	/**
	 * Replaced on each build by the wrapper builder's localChangedResources map itself, not by a
	 * copy.
	 */
	private Map<IResource, Long> externChangedResources = new HashMap<IResource, Long>();
	/**
	 * Resources that appeared or got a new stamp during the last generation, each mapped to its
	 * stamp after generation.
	 */
	private Map<IResource, Long> localChangedResources = new HashMap<IResource, Long>();

	public Map<IResource, Long> getLocalChangedResources() {
		return localChangedResources;
	}

	public Map<IResource, ResourceState> getResources() {
		return resources;
	}

	public void clearResources() {
		resources.clear();
	}

	public boolean isCleanCommand() {
		return cleanCommand;
	}

	public void eraseCleanCommand() {
		cleanCommand = false;
	}

	public boolean isFullBuildCommand() {
		return fullBuildCommand;
	}

	public void eraseFullBuildCommand() {
		fullBuildCommand = false;
	}

	class AutosarDeltaVisitor implements IResourceDeltaVisitor {
		public boolean visit(IResourceDelta delta) throws CoreException {
			IResource resource = delta.getResource();
			Long stamp = localChangedResources.get(resource);
			Long externStamp = externChangedResources.get(resource);
			// A resource is skipped when its current stamp equals the stamp recorded by either
			// builder, so files written by a generation are ignored. For example, generation
			// writes a file with stamp 42 and records 42, so the next delta is ignored; a later
			// user edit gives stamp 43, which is then recorded as changed. The Long values are
			// unboxed here, so the values are compared, not the objects.
			if ((stamp == null || stamp != resource.getModificationStamp())
					&& (externStamp == null || externStamp != resource.getModificationStamp())) {
				switch (delta.getKind()) {
					case IResourceDelta.ADDED:
						// handle added resource
						resources.put(resource, ResourceState.added);
						break;
					case IResourceDelta.REMOVED:
						// handle removed resource
						resources.put(resource, ResourceState.removed);
						break;
					case IResourceDelta.CHANGED:
						// handle changed resource
						resources.put(resource, ResourceState.changed);
						break;
					default:
						break;
				}
			}

			return true;
		}
	}

	class AutosarResourceVisitor implements IResourceVisitor {
		public boolean visit(IResource resource) {
			return true;
		}
	}

	@SuppressWarnings("rawtypes")
	@Override
	protected IProject[] build(int kind, Map args, IProgressMonitor monitor) throws CoreException {

		// A full build within 1000 ms of the last failure is cancelled and restarts the timer. For
		// example, with a failure at 5000, a full build at 5600 is cancelled and errorTimeMillis
		// becomes 5600; a retry at 6400 is also cancelled because 6600 > 6400.
		if (errorTimeMillis >= 0 && IncrementalProjectBuilder.FULL_BUILD == kind
				&& errorTimeMillis + 1000 > System.currentTimeMillis()) {
			errorTimeMillis = System.currentTimeMillis();
			throw new OperationCanceledException();
		}
		if (isRunning) {
			return null;
		}
		isRunning = true;
		Map<IResource, Long> resourcesPreGen;
		try {
		if (getProject() != null) {
			// Publishes this instance on the project under the BUILDER session property.
			getProject().setSessionProperty(BUILDER, this);
		}
		ASimWrapperBuilder asimWrapperBuilder = ProjectManagement.eINSTANCE.getASimWrapperBuilder(getProject());
		if (asimWrapperBuilder != null) {
			externChangedResources = asimWrapperBuilder.getLocalChangedResources();
		}
		if (ProjectManagement.eINSTANCE.getGenerateState(getProject()) == null
				|| "none".equals(ProjectManagement.eINSTANCE.getGenerateState(getProject()))) {
			if (kind == FULL_BUILD) {
				fullBuild(monitor);
			} else {
				// this allow incremental build on referenced projects
				for (IProject project : ProjectManagement.eINSTANCE.getAllProjects(getProject())) {
					IResourceDelta delta = getDelta(project);
					if (delta == null) {
						fullBuild(monitor);
					} else {
						incrementalBuild(delta, monitor);
					}
				}
			}
		} else {
			isRunning = false;
			return null;
		}

		// A missing or empty source list only raises a warning; generation still goes ahead.
		if (SystemUtil.eINSTANCE.getSourceList(getProject()) == null
				|| SystemUtil.eINSTANCE.getSourceList(getProject()).isEmpty()) {
			SystemUtil.eINSTANCE.openWarningDialog("No Software Component C Code",
					"Missing SoftwareComponent C Code.\nYou need to select C Code before generating a target.");
		}
		// Snapshot of every resource's stamp before generation, compared with the snapshot taken
		// afterwards.
		resourcesPreGen = getAllResources(getProject());
		} catch (CoreException e) {
			isRunning = false;
			throw e;
		}
		// Temporarily disable the broken workspace listeners
		Util.disableBrokenWorkspaceListeners();
		try {
			AutosarReleaseDescriptor autosarRelease = AutosarPreferenceUtil.getAutosarRelease(getProject());
			// An unknown release is reported and then cancelled; the catch below records the
			// failure time.
			if (autosarRelease == null) {
				SystemUtil.err.println("ERROR: Project is incorrect. Cannot determine AUTOSAR release of your project.");
				SystemUtil
						.aSimErrorDialog("Project is incorrect. Cannot determine AUTOSAR release of your project.",
								null);
				throw new OperationCanceledException();
			}
			// For a release that is neither 2.1 nor 3.x, no generation runs, but the stamp
			// comparison still happens.
			if (autosarRelease.equals(Autosar21ReleaseDescriptor.INSTANCE)) {
				GenerateTarget genModelJob = new GenerateTarget(getProject(), this);
				IStatus status = genModelJob.runInWorkspace(monitor);
				if (!status.isOK()) {
					throw new OperationCanceledException();
				}
			} else if (autosarRelease.equals(Autosar3xReleaseDescriptor.INSTANCE)){
				core.autosar30.GenerateTarget genModelJob = new core.autosar30.GenerateTarget(getProject(), this);
				IStatus status = genModelJob.runInWorkspace(monitor);
				if (!status.isOK()) {
					throw new OperationCanceledException();
				}
			}

			// The refresh comes first so that files written by the generator show their new stamps
			// in the second snapshot.
			getProject().refreshLocal(IResource.DEPTH_INFINITE, monitor);
			Map<IResource, Long> resourcesPostGen = getAllResources(getProject());
			findLocalChangedRes(resourcesPreGen, resourcesPostGen);
		} catch (OperationCanceledException e) {
			errorTimeMillis = System.currentTimeMillis();
			throw e;
		} catch (Exception e) {
			SystemUtil.err.println("ERROR\nUnknown error occured during Target generation.");
			SystemUtil.err.println("It can happen for invalid models. Please validate your model.");
			SystemUtil.err.println("If error persists, please report exception bellow:");
			e.printStackTrace();
			SystemUtil.aSimErrorDialog(
					"Unknown error during Target generation. Please refer to console for more details.", null);
			errorTimeMillis = System.currentTimeMillis();
			throw new OperationCanceledException("Target generation - Unknown error. Please refer to console for more details.");
		} finally {
			// Re-enable the workspace listeners
			Util.enableBrokenWorkspaceListeners();
			isRunning = false;
		}
		errorTimeMillis = -1;

		// The platform keeps deltas for the returned projects, which the getDelta calls on the
		// next build depend on.
		return ProjectManagement.eINSTANCE.getReferencedProjects(getProject());
	}

	protected void fullBuild(final IProgressMonitor monitor) throws CoreException {
		getProject().accept(new AutosarResourceVisitor());
		fullBuildCommand = true;
	}

	protected void incrementalBuild(IResourceDelta delta, IProgressMonitor monitor) throws CoreException {
		// the visitor does the work.
		delta.accept(new AutosarDeltaVisitor(), true);
	}

	@Override
	protected void clean(IProgressMonitor monitor) throws CoreException {
		// Deletes the generated target and flags the clean so it can be read through
		// isCleanCommand.
		super.clean(monitor);
		// delete the generated target.
		CDTProjectManager.eINSTANCE.deleteTarget(getProject(), monitor);
		cleanCommand = true;
	}

	/**
	 * Maps every resource in the project tree, the project itself included, to its current
	 * modification stamp.
	 */
	Map<IResource, Long> getAllResources(IProject project) throws CoreException {
		final Map<IResource, Long> resources = new HashMap<IResource, Long>();
		project.accept(new IResourceVisitor() {
			public boolean visit(IResource resource) throws CoreException {
				resources.put(resource, resource.getModificationStamp());
				return true;
			}
		});
		return resources;
	}

	/**
	 * Clears the map first, and the wrapper builder holds this same map object. A post-generation
	 * resource is recorded if it was absent before or its stamp differs; removed resources are not
	 * recorded. For example, pre {a:1, b:2} and post {a:1, b:3, c:7} give {b:3, c:7}.
	 */
	private void findLocalChangedRes(Map<IResource, Long> resourcesPreGen, Map<IResource, Long> resourcesPostGen) {

		localChangedResources.clear();

		for (IResource postRes : resourcesPostGen.keySet()) {

			boolean detected = false;
			Long postStamp = resourcesPostGen.get(postRes);
			for (IResource preRes : resourcesPreGen.keySet()) {

				if (preRes.equals(postRes)) {
					detected = true;
					Long preStamp = resourcesPreGen.get(preRes);
					if (!preStamp.equals(postStamp)) {
						localChangedResources.put(postRes, postStamp);
					}
				}
			}
			if (!detected) {
				localChangedResources.put(postRes, postStamp);
			}
		}
	}
}
