/*
 * Compiles a project's C sources through the CDT managed make builder and turns the outcome into
 * an IStatus. compile brackets the build with toolchain-specific preparation and restoration,
 * chosen from the project's COMPILER_ID property. Between those steps it refreshes the project,
 * clears old markers under the Scenarios folder with clearMarkers, then hands off to doCompile.
 * doCompile runs a full build and judges success from the CDT problem markers left behind, so the
 * markers must be cleared before it runs.
 */
package core.common.compiling;

import com.geensoft.cdt.project.CDTProjectManager;

import org.eclipse.core.resources.ICommand;
import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.IncrementalProjectBuilder;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.SubProgressMonitor;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.statushandlers.StatusManager;

import util.common.FileManagement;
import util.common.SystemUtil;

public class StandaloneCompiler {
	/**
	 * Shared instance; the protected constructor allows subclasses, and other callers are expected
	 * to go through this field.
	 */
	public static StandaloneCompiler eINSTANCE = new StandaloneCompiler();
	
	protected StandaloneCompiler() { }
	
	/**
	 * Returns OK, a CANCEL status if the build was canceled, or the failure status built by
	 * doCompile. Runtime exceptions propagate once the finally block has run. The monitor is split
	 * into ticks: one for preparation, one for the refresh and four for the build itself.
	 */
	public IStatus compile(IProject project, IProgressMonitor monitor) {
		SystemUtil.out.print("Compilation...");
		monitor.beginTask("Compilation...", 6);
		
		String compilerId = FileManagement.getProperty(project, "COMPILER_ID");
	    IStatus status;
	    try {
	    // Only the two known toolchain ids get preparation; any other value, including a missing
	    // property, goes straight to the refresh.
	    if ("CygwinToolchain".equals(compilerId)) {
	      CygwinToolchainConfiguration.eINSTANCE.configureCDTProjectBeforeStandaloneBuild(project, new SubProgressMonitor(monitor, 1));
	    } else if ("MinGWToolchain".equals(compilerId)) {
	      MinGWToolchainConfiguration.eINSTANCE.configureCDTProjectBeforeStandaloneBuild(project, new SubProgressMonitor(monitor, 1));
	    }
	    try {
	      // At infinite depth, so files changed on disk anywhere in the project are seen
	      // before building. A refresh failure is reported as an error status but does not stop
	      // compilation.
	      project.refreshLocal(IResource.DEPTH_INFINITE, new SubProgressMonitor(monitor, 1));
	    } catch (CoreException e) {
	      StatusManager.getManager().handle(new Status(IStatus.ERROR, "com.geensys.ab.asim", null, e));
	    }
	    IWorkspaceRoot workspaceRoot = project.getWorkspace().getRoot();
	    IFolder swcFolder = project.getFolder("Scenarios");
	    // Old markers are removed first because doCompile reads the maximum problem severity after
	    // building; if they stayed, errors from an earlier build would make a successful build
	    // report failure.
	    clearMarkers(workspaceRoot, swcFolder, monitor);
	    status = doCompile(project, new SubProgressMonitor(monitor, 4));
	    } finally {
	    if ("CygwinToolchain".equals(compilerId)) {
	      CygwinToolchainConfiguration.eINSTANCE.configureCDTProjectAfterStandaloneBuild(project, new SubProgressMonitor(monitor, 1));
	    } else if ("MinGWToolchain".equals(compilerId)) {
	      MinGWToolchainConfiguration.eINSTANCE.configureCDTProjectAfterStandaloneBuild(project, new SubProgressMonitor(monitor, 1));
	    }
	    monitor.done();
	    }
	    return status;
	}
	
	private IStatus doCompile(IProject project, IProgressMonitor monitor) {
		try {
	        // Every command in the build spec is checked, so a spec that lists the genmakebuilder
	        // twice builds twice.
	        for (ICommand command : project.getDescription().getBuildSpec()) {
	          if ("org.eclipse.cdt.managedbuilder.core.genmakebuilder".equals(command.getBuilderName()))
	          {
	            // A full build, with the arguments stored in the build spec. If the spec
	            // has no genmakebuilder command, nothing is built, but the marker check below
	            // still runs.
	            project.build(IncrementalProjectBuilder.FULL_BUILD, "org.eclipse.cdt.managedbuilder.core.genmakebuilder", command.getArguments(), monitor);
	          }
	        }
	        
	        boolean success = true;
	        // Max severity of CDT problem markers over the whole tree.
	        int severity = project.findMaxProblemSeverity("org.eclipse.cdt.core.problem", true, IResource.DEPTH_INFINITE);
	        // A warning alone is not taken as failure. Inside a running workbench the verdict
	        // comes from isBuildSuccess; headless, warnings count as success. No markers at all,
	        // or only info markers, also count as success.
	        if (severity == IMarker.SEVERITY_WARNING) {
	        	project.findMarkers("org.eclipse.cdt.core.problem", true, IResource.DEPTH_INFINITE);
	        	if (PlatformUI.isWorkbenchRunning()) {
	        		success = CDTProjectManager.eINSTANCE.isBuildSuccess(project);
		        }
	        }
	        // For example, severity ERROR fails whatever success holds, and severity WARNING with
	        // isBuildSuccess false also fails.
	        if ((severity == IMarker.SEVERITY_ERROR) || (!success)) {
	        	SystemUtil.err.println("ERROR");
	        	return SystemUtil.aSimErrorDialog("Compilation failed - See Standard console", null);
	        }
	      }
	      catch (CoreException e) {
	        e.printStackTrace();
	        SystemUtil.err.println("ERROR");
	        return SystemUtil.aSimErrorDialog("Compilation failed - See Standard console", null);
	      } catch (OperationCanceledException e) {
	        SystemUtil.err.println("CANCELED");
	        // A CANCEL status, so callers can tell a cancel apart from a failure.
	        return new Status(IStatus.CANCEL, "ASIM - VFB Simulation", "Compilation canceled");
	      }
	      SystemUtil.eINSTANCE.showConsoleByName("Standard console");
	      SystemUtil.out.println("OK");
	      return Status.OK_STATUS;
	}
	
	/**
	 * Walks the container tree recursively. A plain file loses markers of every type. For a linked
	 * file, every workspace file that shares its location loses only CDT problem markers. A linked
	 * folder is not entered through its own path but through each other container mapped to the
	 * same location. A CoreException, for example from members() on a folder that does not exist,
	 * is printed and ends the walk of that container only.
	 */
	private void clearMarkers(IWorkspaceRoot workspaceRoot, IContainer cont, IProgressMonitor monitor) {
		try {
			for (IResource res : cont.members()) {
				if (res instanceof IFile) {
					IFile file = (IFile) res;
					if (file.isLinked()) {
						for (IFile linkedfile : workspaceRoot.findFilesForLocationURI(file.getLocationURI())) {
							linkedfile.deleteMarkers("org.eclipse.cdt.core.problem", false, IResource.DEPTH_ZERO);
						}
					} else {
						file.deleteMarkers(null, false, IResource.DEPTH_ZERO);
					}
				} else if (res instanceof IFolder) {
					IFolder folder = (IFolder) res;
					if (folder.isLinked()) {
						for (IContainer linkedfolder : workspaceRoot.findContainersForLocationURI(folder.getLocationURI())) {
							// Skipping the folder itself keeps the recursion from coming back in
							// through the same link.
							if (!linkedfolder.equals(folder)) {
								clearMarkers(workspaceRoot, linkedfolder, monitor);
							}
						}
					} else {
						clearMarkers(workspaceRoot, (IFolder) res, monitor);
					}
				}
			}
		} catch (CoreException e1) {
			e1.printStackTrace();
		}
	}
}
