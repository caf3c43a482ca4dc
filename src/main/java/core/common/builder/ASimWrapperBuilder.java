/*
 * Eclipse builder that tracks resource changes the same way ASimBuilder does but runs no
 * generation. On each build it publishes itself on the project under the BUILDER session property.
 * It also takes ASimBuilder's localChangedResources map as its extern set and sets enable from the
 * project's generate state. It then records delta kinds, or sets a full-build flag, whatever that
 * state is. Its own localChangedResources is filled only through setLocalChangedResources, and
 * ASimBuilder reads it as its extern set, so changes recorded by either builder are filtered out
 * by the other.
 */
package core.common.builder;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.IResourceDeltaVisitor;
import org.eclipse.core.resources.IResourceVisitor;
import org.eclipse.core.resources.IncrementalProjectBuilder;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.QualifiedName;

import util.common.ProjectManagement;

public class ASimWrapperBuilder extends IncrementalProjectBuilder {

	public final static String BUILDER_ID = "com.geensys.ab.asim.asimWrapperBuilder";

	public static enum ResourceState {
		added, changed, removed
	}

	public static final QualifiedName BUILDER = new QualifiedName(BUILDER_ID, "Builder");

	private boolean cleanCommand = false;
	private boolean fullBuildCommand = false;
	/**
	 * Set by forceCompile and consumed by needCompiled.
	 */
	private boolean needCompile = false;
	private boolean enable = true;

	private Map<IResource, ResourceState> resources = new HashMap<IResource, ResourceState>();
	private Map<IResource, Long> externChangedResources = new HashMap<IResource, Long>();
	private Map<IResource, Long> localChangedResources = new HashMap<IResource, Long>();

	
	/**
	 * Stores the caller's map itself, so later changes to it by the caller are visible here and to
	 * ASimBuilder.
	 */
	public void setLocalChangedResources(Map<IResource, Long> localChangedResources) {
		this.localChangedResources = localChangedResources;
	}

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

	public void forceCompile() {
		needCompile = true;
	}

	/**
	 * Read-and-clear: after forceCompile, the first call returns true and the next returns false
	 * until forceCompile is called again.
	 */
	public boolean needCompiled() {
		boolean temp = needCompile;
		needCompile = false;
		return temp;
	}

	class AutosarDeltaVisitor implements IResourceDeltaVisitor {

		public boolean visit(IResourceDelta delta) throws CoreException {
			IResource resource = delta.getResource();
			Long stamp = (Long) localChangedResources.get(resource);
			Long externStamp = externChangedResources.get(resource);
			// Same filter as in ASimBuilder: a resource whose current stamp matches a stamp
			// recorded by either builder is not recorded.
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

		if (getProject() != null) {
			getProject().setSessionProperty(BUILDER, this);
		}
		ASimBuilder asimBuilder = ProjectManagement.eINSTANCE.getASimBuilder(getProject());
		if (asimBuilder != null) {
			externChangedResources = asimBuilder.getLocalChangedResources();
		}
		// enable is true only when the project is non-null and its generate state is null or
		// "none". Unlike ASimBuilder, tracking below runs in both cases.
		if (getProject() != null && (ProjectManagement.eINSTANCE.getGenerateState(getProject()) == null
				|| "none".equals(ProjectManagement.eINSTANCE.getGenerateState(getProject())))) {
			enable = true;
		} else {
			enable = false;
		}
		// Get all projects (dependency)
		if (kind == FULL_BUILD) {
			fullBuild(monitor);
		} else {
			for (IProject project : ProjectManagement.eINSTANCE.getAllProjects(getProject())) {
				IResourceDelta delta = getDelta(project);
				// With no delta for a project, the builder falls back to fullBuild, which walks
				// this builder's own project and sets the full-build flag.
				if (delta == null) {
					fullBuild(monitor);
				} else {
					incrementalBuild(delta, monitor);
				}
			}
		}

		// Asks the platform to keep deltas for the referenced projects, which the getDelta calls
		// on the next build depend on.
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
		// Only flags the clean; unlike ASimBuilder, no target is deleted here.
		super.clean(monitor);
		cleanCommand = true;
	}
}
