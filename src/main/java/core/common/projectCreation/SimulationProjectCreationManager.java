/*
 * Creates and configures a simulation project as a workspace job. runInWorkspace opens a progress
 * task and hands it to generate, which creates the project, adds the referenced resources, sets
 * project properties and the coverage and profiling flags, creates configurations, moves the
 * AUTOSAR nature and ASim builder, then refreshes and clean-builds the project. Each input is
 * copied into a field by the constructor and read later by generate. The project field is filled
 * only after creation succeeds. A failed creation or property step returns its status at once and
 * skips every later step.
 */
package core.common.projectCreation;

import autosar21.util.Autosar21ReleaseDescriptor;

import java.util.List;

import org.artop.aal.common.metamodel.AutosarReleaseDescriptor;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IncrementalProjectBuilder;
import org.eclipse.core.resources.WorkspaceJob;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.SubProgressMonitor;

import util.common.FileManagement;
import util.common.ProjectManagement;
import util.common.SystemUtil;

/**
 *  Simulation Project creation manager
 */
public class SimulationProjectCreationManager extends WorkspaceJob {

    private IProject project;
    private String compilerId;
    private String componentName;
    private String projectName;
    private IPath locationPath;
    private String[] referencedProjects;
    private List<String> sourceList;
    private List<String> includeList;
    private String simulationMode;
    private boolean enableCoverage;
    private boolean enableProfiling;
    private boolean copyInsteadOfLink;
    /**
     * The constructor assigns this field unconditionally, so the initializer is replaced by
     * whatever release is passed in, null included.
     */
    private AutosarReleaseDescriptor autosarRelease = Autosar21ReleaseDescriptor.INSTANCE;

    /**
     * SimulationProjectCreationManager constructor
     *
     * @param projectName
     * @param locationPath
     * @param componentName
     * @param referencedProjects
     * @param compilerId
     * @param simulationMode
     * @param autosarRelease
     * @param sourceList
     * @param includeList
     * @param copyInsteadOfLink
     * @param enableCoverage
     * @param enableProfiling
     */
    public SimulationProjectCreationManager(String projectName, IPath locationPath, String componentName, String[] referencedProjects, String compilerId, String simulationMode, AutosarReleaseDescriptor autosarRelease, List<String> sourceList, List<String> includeList,
            boolean copyInsteadOfLink, Boolean enableCoverage, Boolean enableProfiling) {
        super("ASim Project creation");

        this.componentName = componentName;
        this.referencedProjects = referencedProjects;
        this.compilerId = compilerId;
        this.simulationMode = simulationMode;
        this.projectName = projectName;
        this.locationPath = locationPath;
        this.sourceList = sourceList;
        this.includeList = includeList;
        this.autosarRelease = autosarRelease;
        // The coverage and profiling parameters are Boolean objects unboxed into primitive fields,
        // so passing null throws a NullPointerException here.
        this.enableCoverage = enableCoverage;
        this.enableProfiling = enableProfiling;
        this.copyInsteadOfLink = copyInsteadOfLink;
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.core.resources.WorkspaceJob#runInWorkspace(org.eclipse.core.runtime.IProgressMonitor)
     */
    @Override
    public IStatus runInWorkspace(IProgressMonitor monitor) throws CoreException {
        monitor.beginTask("ASim Project creation", 4);

        IStatus status = generate(monitor);

        monitor.done();
        return status;
    }
    
    public IStatus generate(IProgressMonitor monitor) {

        // Create the ASim project
        IStatus status = ProjectManagement.eINSTANCE.createASimProject(projectName, locationPath, simulationMode, autosarRelease, true, new SubProgressMonitor(monitor, 1));
        // Nothing exists yet on failure, so the creation status is returned unchanged and no
        // further step runs.
        if(!status.isOK()) {
            return status;
        }

        // The new project is read back from the shared ProjectManagement instance, so this call
        // must come after createASimProject has succeeded.
        project = ProjectManagement.eINSTANCE.getCreatedProject();

        // Add the resources needed by the simulation project
        ProjectManagement.eINSTANCE.addNeededResourcesForSimulationProject(project, referencedProjects, autosarRelease, sourceList, copyInsteadOfLink, new SubProgressMonitor(monitor, 1));

        //Set the simulation project properties
        status = SystemUtil.eINSTANCE.setProjectProperties(project, componentName, compilerId, simulationMode, sourceList, includeList, referencedProjects);

        // By this point the project already exists, so returning here leaves it created but
        // without configurations, flags or a build.
        if(!status.isOK()) {
            return status;
        }

        monitor.worked(1);
        // The flags are stored as the strings "true" or "false" rather than as booleans.
        FileManagement.setProperty(project, "ENABLE_COVERAGE", enableCoverage ? "true" : "false");
        FileManagement.setProperty(project, "ENABLE_PROFILING", enableProfiling ? "true" : "false");
        ProjectManagement.eINSTANCE.createConfigs(project, compilerId, includeList, new SubProgressMonitor(monitor, 1));

        //move the AUTOSAR Nature
        ProjectManagement.eINSTANCE.moveAutosarNature(project);
        //move the ASim builder
        ProjectManagement.eINSTANCE.moveASimBuilder(project);
        try {
            // Refreshing first lets the clean build see any file-system changes made by the
            // earlier steps.
            project.refreshLocal(IResource.DEPTH_INFINITE, new SubProgressMonitor(monitor, 1));
            project.build(IncrementalProjectBuilder.CLEAN_BUILD, new SubProgressMonitor(monitor, 1));
        }
        catch(CoreException e) {
            // Refresh and build errors are only printed, and the method still reports OK below.
            e.printStackTrace();
        }

        return new Status(Status.OK, "ASim", "Project Configuration finished");
    }
}
