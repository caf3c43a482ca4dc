/*
 * Sets up and maintains workspace projects for a simulation tool. It creates projects with the
 * Artop, tool-specific and CDT natures, and fills them with folders, linked or copied bundle
 * resources and links to C sources. It also builds their CDT Release, Debug, Standalone and
 * scenario configurations for Cygwin or MinGW toolchains. A single shared instance is reached
 * through eINSTANCE, and createASimProject records its result in a field that getCreatedProject
 * reads back. Referenced projects are read from a stored REFERENCED_PROJECTS property, which
 * drives both resource linking and the lookup of related simulation and scenario projects. Many
 * methods print a CoreException or IOException and carry on, so a failure can leave a project
 * partly set up.
 */
package util.common;

import autosar21.util.Autosar21ReleaseDescriptor;

import autosar3x.util.Autosar3xReleaseDescriptor;

import com.geensoft.cdt.project.CDTProjectManager;
import com.geensys.ab.asim.Activator;
import com.geensys.ab.ccg.project.ProjectManager;
import com.geensys.ab.common.PlatformLogUtil;

import core.common.builder.ASimBuilder;
import core.common.builder.ASimSASimuNature;
import core.common.builder.ASimScenarioNature;
import core.common.builder.ASimVFBSimuNature;
import core.common.builder.ASimWrapperBuilder;
import core.common.compiling.CygwinToolchainConfiguration;
import core.common.compiling.MinGWToolchainConfiguration;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.artop.aal.common.metamodel.AutosarReleaseDescriptor;
import org.artop.aal.workspace.preferences.AutosarPreferenceUtil;
import org.eclipse.cdt.core.CProjectNature;
import org.eclipse.cdt.core.settings.model.CIncludePathEntry;
import org.eclipse.cdt.core.settings.model.ICLanguageSettingEntry;
import org.eclipse.cdt.core.settings.model.ICProjectDescription;
import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.core.resources.ICommand;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.IWorkspaceRunnable;
import org.eclipse.core.resources.IncrementalProjectBuilder;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.QualifiedName;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.SubProgressMonitor;
import org.eclipse.jdt.core.IClasspathEntry;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.JavaCore;
import org.eclipse.jdt.core.JavaModelException;
import org.eclipse.jdt.launching.JavaRuntime;
import org.osgi.framework.Bundle;

/**
 * Utility class to manage ASim project (creation, move, setting ASim nature, ...)
 * 
 */
public class ProjectManagement {

    /**
     * The only instance, since the constructor is private; every caller shares it and therefore
     * shares createdProject.
     */
    public static final ProjectManagement eINSTANCE = new ProjectManagement();

    /**
     * Set only after createASimProject has created, opened, configured and refreshed a new
     * project. It keeps the last such project for getCreatedProject and stays null until the first
     * success. Because the instance is shared, a later successful creation overwrites it.
     */
    IProject createdProject;

    private ProjectManagement() {

    }

    /**
     * Creates and opens a new project in one workspace operation, then adds the Artop nature with
     * the given release, the tool nature chosen by simulation and simulationMode, and the CDT
     * nature, and refreshes it. The five monitor ticks are create, open, Artop nature, CDT nature
     * and refresh, one each. Returns OK on success, CANCEL when a project with that name already
     * exists, or ERROR when the operation throws.
     */
    public IStatus createASimProject(final String ProjectName, final IPath locationPath,
            final String simulationMode, final AutosarReleaseDescriptor autosarRelease,
            final boolean simulation, IProgressMonitor monitor) {

        // A one-element array, so the anonymous runnable can replace the status that this method
        // returns afterwards.
        final IStatus[] status = { Status.OK_STATUS };
        monitor
                .beginTask("Creating project " + ProjectName + "...", //$NON-NLS-1$ //$NON-NLS-2$
                        5);
        final IWorkspace workspace = ResourcesPlugin.getWorkspace();

        IWorkspaceRunnable workspaceRunnable = new IWorkspaceRunnable() {
            @Override
            public void run(IProgressMonitor monitor) throws CoreException {

                // The handle is available before the project exists; project.exists() below tells
                // whether a real project is behind it.
                final IProject project = workspace.getRoot().getProject(ProjectName);

                IProjectDescription description = workspace.newProjectDescription(project.getName());

                // A custom location is set only when one is given and it differs from the
                // workspace root location. An empty path, or the root itself, leaves the
                // description at its default location inside the workspace.
                if (!locationPath.isEmpty()
                        && !workspace.getRoot().getLocation().equals(locationPath)) {
                    description.setLocation(locationPath);
                }

                if (!project.exists()) {
                    // SubProgressMonitor#0
                    project.create(description, new SubProgressMonitor(monitor, 1));
                    if (!project.isOpen()) {
                        // SubProgressMonitor#1
                        project.open(new SubProgressMonitor(monitor, 1));
                    }

                    // The natures are added only after the project is open, because a closed
                    // project's description cannot be changed. The Artop nature comes first, then
                    // the tool nature, then CDT.
                    setAATProject(project, autosarRelease, monitor);
                    setASimProject(project, simulation, simulationMode);
                    setCDTProject(project, monitor);

                    // SubProgressMonitor#2
                    project.refreshLocal(IResource.DEPTH_INFINITE, new SubProgressMonitor(monitor, 1));
                    createdProject = project;

                } else {
                    // No exception is raised and nothing is changed, so the caller sees CANCEL
                    // rather than ERROR and getCreatedProject keeps its previous value.
                    status[0] = new Status(IStatus.CANCEL, "ASim", "Project already exist"); //$NON-NLS-1$ //$NON-NLS-2$
                }
            }

        };

        try {
            // Running the steps as a workspace runnable, with the root as scheduling rule, batches
            // all the changes into one operation. AVOID_UPDATE defers resource change
            // notifications where it can, so listeners are less likely to see a half-configured
            // project.
            workspace.run(workspaceRunnable, ResourcesPlugin.getWorkspace().getRoot(),
                    IWorkspace.AVOID_UPDATE, monitor);
        } catch (CoreException e) {
            e.printStackTrace();
            // Any failure inside the runnable ends up here. A project that was already created
            // stays in the workspace in whatever state it had reached.
            status[0] = new Status(IStatus.ERROR, "ASim", "Error during Asim Project creation");
        }
        monitor.done();
        return status[0];
    }

    /**
     * Fills a simulation project with: a folder per open referenced project that mirrors its
     * content through recursiveLink; the four fixed top-level folders; release-specific basic
     * software, templates and resources under ASim_Resources; the standalone wrapper; and the SWC
     * source links. With copyInsteadOfLink the bundle content is copied into the project;
     * otherwise linked folders point at the bundle's location on the file system. Errors are
     * printed and stop the method at the failing step, leaving the earlier steps in place.
     */
    public void addNeededResourcesForSimulationProject(IProject project,
            String[] projectnames, AutosarReleaseDescriptor autosarRelease, List<String> sources,
            boolean copyInsteadOfLink, IProgressMonitor monitor) {
        monitor.beginTask("Resources creation", 8); //$NON-NLS-1$

        try {

            IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
            // Names of projects that are missing or closed are skipped silently, so no folder is
            // made for them.
            for (String projectname : projectnames) {
                IProject referencedProject = root.getProject(projectname);
                if (referencedProject.exists() && referencedProject.isOpen()) {
                    IFolder folder = project.getFolder(projectname);
                    if (!folder.exists()) {
                        // SubProgressMonitor#1
                        folder.create(256, true, new SubProgressMonitor(monitor, 1));

                    }
                    // SubProgressMonitor#0-2
                    FileManagement.eINSTANCE.recursiveLink(referencedProject, folder, monitor);
                }
            }

            // Each fixed folder is created only when missing, so calling the method again on the
            // same project does not fail on these steps.
            IFolder folder = project.getFolder("GCE_Configuration"); //$NON-NLS-1$
            if (!folder.exists()) {
                // SubProgressMonitor#3
                folder.create(true, true, new SubProgressMonitor(monitor, 1));
            }
            folder = project.getFolder("C_Configuration"); //$NON-NLS-1$
            if (!folder.exists()) {
                // SubProgressMonitor#4
                folder.create(true, true, new SubProgressMonitor(monitor, 1));
            }
            folder = project.getFolder("ASim_Resources"); //$NON-NLS-1$
            if (!folder.exists()) {
                // SubProgressMonitor#5
                folder.create(true, true, new SubProgressMonitor(monitor, 1));
            }
            folder = project.getFolder("Scenarios"); //$NON-NLS-1$
            if (!folder.exists()) {
                // SubProgressMonitor#6
                folder.create(true, true, new SubProgressMonitor(monitor, 1));
            }

            // Releases are compared with equals against the two descriptor instances. Any other
            // release gets no basic software, templates or Epd_Bmd resources, but still gets the
            // standalone wrapper and the source links below.
            Bundle bundle = Activator.getInstance().getBundle();
            if (autosarRelease.equals(Autosar21ReleaseDescriptor.INSTANCE)) {

                IFolder srcLink;
                srcLink = project.getFolder("ASim_Resources/Basic_Softwares"); //$NON-NLS-1$
                if (copyInsteadOfLink) {
                    FileManagement.copyDirContent(bundle, "/autosar21/Basic_Softwares", true, srcLink, //$NON-NLS-1$
                            new SubProgressMonitor(monitor, 1), ".svn/"); //$NON-NLS-1$
                } else {
                    // FileLocator.toFileURL makes the bundle root available as a file URL, so the
                    // link target is a directory on disk. getFile() of the root entry ends with
                    // '/', so appending the folder name gives a full path.
                    String bswSrcDirectory = FileLocator.toFileURL(bundle.getEntry("/")).getFile() //$NON-NLS-1$
                            + "autosar21/Basic_Softwares"; //$NON-NLS-1$
                    // On Windows, getFile() of a file URL starts with '/' before the drive, as in
                    // "/C:/plugins/x/". Dropping that first character leaves "C:/plugins/x/" for
                    // the link target; a path without a drive letter ("/opt/x/") is kept whole.
                    if (bswSrcDirectory.matches("/[A-Za-z]:.*")) bswSrcDirectory = bswSrcDirectory.substring(1); //$NON-NLS-1$
                    bswSrcDirectory = FileManagement.eINSTANCE.converToPortablePath(bswSrcDirectory);
                    // The link is made only when nothing exists at that path, so an existing
                    // folder or an older link is left as it is.
                    if (!srcLink.exists()) {
                        srcLink.createLink(new Path(bswSrcDirectory), 256,
                                new SubProgressMonitor(monitor, 1));
                    }
                }
                // Templates are copied in both modes, so they become ordinary project files rather
                // than links. The copy call runs again on every call of this method.
                FileManagement.copyDirContent(bundle, "/autosar21/simulation/Templates", true, //$NON-NLS-1$
                        project.getFolder("/ASim_Resources/Templates"), //$NON-NLS-1$
                        new SubProgressMonitor(monitor, 1), ".svn/", "ASim/"); //$NON-NLS-1$ //$NON-NLS-2$

                String epdBmdDirectory = FileLocator.toFileURL(bundle.getEntry("/")).getFile() //$NON-NLS-1$
                        + "/autosar21/simulation/Epd_Bmd_Resources"; //$NON-NLS-1$
                if (epdBmdDirectory.matches("/[A-Za-z]:.*")) epdBmdDirectory = epdBmdDirectory.substring(1); //$NON-NLS-1$
                epdBmdDirectory = FileManagement.eINSTANCE.converToPortablePath(epdBmdDirectory);
                IFolder epdBmdLink = project.getFolder("ASim_Resources/Epd_Bmd_Resources"); //$NON-NLS-1$
                if (copyInsteadOfLink) {
                    FileManagement.copyDirContent(bundle,
                            "/autosar21/simulation/Epd_Bmd_Resources", true, epdBmdLink, //$NON-NLS-1$
                            new SubProgressMonitor(monitor, 1), ".svn/"); //$NON-NLS-1$
                } else {
                    if (!epdBmdLink.exists()) {
                        epdBmdLink.createLink(new Path(epdBmdDirectory), 256,
                                new SubProgressMonitor(monitor, 1));
                    }
                }
            } else if (autosarRelease.equals(Autosar3xReleaseDescriptor.INSTANCE)) {
                IFolder srcLink;
                srcLink = project.getFolder("ASim_Resources/Basic_Softwares"); //$NON-NLS-1$
                if (copyInsteadOfLink) {
                    FileManagement.copyDirContent(bundle, "/autosar30/Basic_Softwares", true, srcLink, //$NON-NLS-1$
                            new SubProgressMonitor(monitor, 1), ".svn/"); //$NON-NLS-1$
                } else {
                    String bswSrcDirectory = FileLocator.toFileURL(bundle.getEntry("/")).getFile() //$NON-NLS-1$
                            + "autosar30/Basic_Softwares"; //$NON-NLS-1$
                    if (bswSrcDirectory.matches("/[A-Za-z]:.*")) bswSrcDirectory = bswSrcDirectory.substring(1); //$NON-NLS-1$
                    bswSrcDirectory = FileManagement.eINSTANCE.converToPortablePath(bswSrcDirectory);
                    if (!srcLink.exists()) {
                        srcLink.createLink(new Path(bswSrcDirectory), 256,
                                new SubProgressMonitor(monitor, 1));
                    }
                }
                FileManagement.copyDirContent(bundle, "/autosar30/simulation/Templates", true, //$NON-NLS-1$
                        project.getFolder("/ASim_Resources/Templates"), //$NON-NLS-1$
                        new SubProgressMonitor(monitor, 1), ".svn/", "ASim/"); //$NON-NLS-1$ //$NON-NLS-2$

                String epdBmdDirectory = FileLocator.toFileURL(bundle.getEntry("/")).getFile() //$NON-NLS-1$
                        + "/autosar30/simulation/Epd_Bmd_Resources"; //$NON-NLS-1$
                if (epdBmdDirectory.matches("/[A-Za-z]:.*")) epdBmdDirectory = epdBmdDirectory.substring(1); //$NON-NLS-1$
                epdBmdDirectory = FileManagement.eINSTANCE.converToPortablePath(epdBmdDirectory);
                IFolder epdBmdLink = project.getFolder("ASim_Resources/Epd_Bmd_Resources"); //$NON-NLS-1$
                if (copyInsteadOfLink) {
                    FileManagement.copyDirContent(bundle,
                            "/autosar30/simulation/Epd_Bmd_Resources", true, epdBmdLink, //$NON-NLS-1$
                            new SubProgressMonitor(monitor, 1), ".svn/"); //$NON-NLS-1$
                } else {
                    if (!epdBmdLink.exists()) {
                        epdBmdLink.createLink(new Path(epdBmdDirectory), 256,
                                new SubProgressMonitor(monitor, 1));
                    }
                }
            }

            // Standalone wrapper
            IFolder wrapper = project.getFolder("ASim_Resources/Standalone_Simulation"); //$NON-NLS-1$
            // The standalone wrapper is added for every release, copied or linked in the same way
            // as the basic software.
            if (copyInsteadOfLink) {
                FileManagement.copyDirContent(bundle, "/standalone_wrapper", true, wrapper, //$NON-NLS-1$
                        new SubProgressMonitor(monitor, 1), ".svn/"); //$NON-NLS-1$
            } else {
                String dir = FileLocator.toFileURL(bundle.getEntry("/")).getFile() + //$NON-NLS-1$
                        "standalone_wrapper"; //$NON-NLS-1$
                if (dir.matches("/[A-Za-z]:.*")) dir = dir.substring(1); //$NON-NLS-1$
                dir = FileManagement.eINSTANCE.converToPortablePath(dir);
                if (!wrapper.exists()) {
                    wrapper.createLink(new Path(dir), 256, new SubProgressMonitor(
                            monitor, 1));
                }
            }

            // SWC source links
            updateSWC_CCodeLink(project, sources, new SubProgressMonitor(monitor, 1));

        } catch (CoreException e) {
            // An exception here skips every later step, including the SWC source links, but
            // monitor.done() below still runs.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        monitor.done();
    }

    /**
     * Prepares a scenario project from the autosar21 bundle folders. It makes mirror folders for
     * open referenced projects, creates GCE_Configuration and ASim_Resources, copies the scenario
     * templates and links the bundle's scenario Epd_Bmd resources. Unlike the simulation variant,
     * Epd_Bmd is always linked and never copied.
     */
    public void addNeededResourcesForAutosar21ScenarioProject(final IProject project,
            final String[] projectnames, IProgressMonitor monitor) {
        monitor.beginTask("Resources creation", 5); //$NON-NLS-1$
        try {
            IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
            for (String projectname : projectnames) {
                IProject referencedProject = root.getProject(projectname);
                if (referencedProject.exists() && referencedProject.isOpen()) {
                    IFolder folder = project.getFolder(projectname);
                    if (!folder.exists()) {
                        // SubProgressMonitor#0
                        folder.create(256, true, new SubProgressMonitor(monitor, 1));
                    }
                    // SubProgressMonitor#1,2
                    FileManagement.eINSTANCE.recursiveLink(referencedProject, folder, monitor);
                }
            }

            IFolder folder = project.getFolder("GCE_Configuration"); //$NON-NLS-1$
            if (!folder.exists()) {
                // SubProgressMonitor#3
                folder.create(true, true, new SubProgressMonitor(monitor, 1));
            }
            // ASim_Resources must exist before templates are copied into its Templates subfolder.
            folder = project.getFolder("ASim_Resources"); //$NON-NLS-1$
            if (!folder.exists()) {
                // SubProgressMonitor#0
                folder.create(true, true, new SubProgressMonitor(monitor, 1));
            }

            Bundle bundle = Activator.getInstance().getBundle();
            FileManagement.copyDirContent(bundle, "/autosar21/scenario/Templates", true, //$NON-NLS-1$
                    project.getFolder("/ASim_Resources/Templates"), //$NON-NLS-1$
                    new SubProgressMonitor(monitor, 1), ".svn/"); //$NON-NLS-1$

            String epdBmdDirectory = FileLocator.toFileURL(bundle.getEntry("/")).getFile() //$NON-NLS-1$
                    + "/autosar21/scenario/Epd_Bmd_Resources"; //$NON-NLS-1$
            if (epdBmdDirectory.matches("/[A-Za-z]:.*")) epdBmdDirectory = epdBmdDirectory.substring(1); //$NON-NLS-1$
            epdBmdDirectory = FileManagement.eINSTANCE.converToPortablePath(epdBmdDirectory);
            // Reports one tick whether or not the link below is created.
            monitor.worked(1);
            IFolder epdBmdLink = project.getFolder("ASim_Resources/Epd_Bmd_Resources"); //$NON-NLS-1$
            if (!epdBmdLink.exists()) {
                epdBmdLink.createLink(new Path(epdBmdDirectory), 256,
                        new SubProgressMonitor(monitor, 1));
            }

        } catch (CoreException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        monitor.done();
    }

    /**
     * Same steps as addNeededResourcesForAutosar21ScenarioProject, with templates and Epd_Bmd
     * resources taken from the autosar30 bundle folders.
     */
    public void addNeededResourcesForAutosar30ScenarioProject(final IProject project,
            final String[] projectnames, IProgressMonitor monitor) {
        monitor.beginTask("Resources creation", 5); //$NON-NLS-1$
        try {

            IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
            for (String projectname : projectnames) {
                IProject referencedProject = root.getProject(projectname);
                if (referencedProject.exists() && referencedProject.isOpen()) {
                    IFolder folder = project.getFolder(projectname);
                    if (!folder.exists()) {
                        // SubProgressMonitor#0
                        folder.create(256, true, new SubProgressMonitor(monitor, 1));
                    }
                    // SubProgressMonitor#1,2
                    FileManagement.eINSTANCE.recursiveLink(referencedProject, folder, monitor);
                }
            }

            IFolder folder = project.getFolder("GCE_Configuration"); //$NON-NLS-1$
            if (!folder.exists()) {
                // SubProgressMonitor#3
                folder.create(true, true, new SubProgressMonitor(monitor, 1));
            }

            folder = project.getFolder("ASim_Resources"); //$NON-NLS-1$
            if (!folder.exists()) {
                // SubProgressMonitor#0
                folder.create(true, true, new SubProgressMonitor(monitor, 1));
            }

            Bundle bundle = Activator.getInstance().getBundle();
            FileManagement.copyDirContent(bundle, "/autosar30/scenario/Templates", true, //$NON-NLS-1$
                    project.getFolder("/ASim_Resources/Templates"), //$NON-NLS-1$
                    new SubProgressMonitor(monitor, 1), ".svn/"); //$NON-NLS-1$

            String epdBmdDirectory = FileLocator.toFileURL(bundle.getEntry("/")).getFile() //$NON-NLS-1$
                    + "/autosar30/scenario/Epd_Bmd_Resources"; //$NON-NLS-1$
            if (epdBmdDirectory.matches("/[A-Za-z]:.*")) epdBmdDirectory = epdBmdDirectory.substring(1); //$NON-NLS-1$
            epdBmdDirectory = FileManagement.eINSTANCE.converToPortablePath(epdBmdDirectory);
            monitor.worked(1);
            IFolder epdBmdLink = project.getFolder("ASim_Resources/Epd_Bmd_Resources"); //$NON-NLS-1$
            if (!epdBmdLink.exists()) {
                epdBmdLink.createLink(new Path(epdBmdDirectory), 256,
                        new SubProgressMonitor(monitor, 1));
            }

        } catch (CoreException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        monitor.done();
    }

    /**
     * Creates the Src_C folder when it is missing, using the single monitor tick; an existing
     * folder is left as it is.
     */
    public void addNeededResourcesForAutosarProject(IProject project, String sourceFolder,
            IProgressMonitor monitor) {
        monitor.beginTask("Resources creation", 1); //$NON-NLS-1$

        try {

            IFolder folder = project.getFolder("Src_C"); //$NON-NLS-1$
            if (!folder.exists()) {
                // SubProgressMonitor#0
                folder.create(true, true, new SubProgressMonitor(monitor, 1));
            }

        } catch (CoreException e) {
            e.printStackTrace();
        }
        monitor.done();
    }

    /**
     * Returns the project from the last successful createASimProject on this shared instance, or
     * null if none has succeeded yet.
     */
    public IProject getCreatedProject() {
        return createdProject;
    }

    /**
     * Delegates to CDTProjectManager, taking one tick of the caller's monitor.
     */
    public void setCDTProject(IProject project, IProgressMonitor monitor) {
        // SubProgressMonitor#1
        CDTProjectManager.eINSTANCE.addCDTNature(project, new SubProgressMonitor(monitor, 1));
    }

    /**
     * Adds the Artop workspace nature through CDT's generic CProjectNature.addNature helper, which
     * takes any nature id, and then stores the release as the project's preference. Both steps
     * share one try block, so if adding the nature fails, the release is not set either.
     */
    protected void setAATProject(IProject project, AutosarReleaseDescriptor release,
            IProgressMonitor monitor) {
        try {
            // SubProgressMonitor#0
            CProjectNature.addNature(project, "org.artop.aal.workspace.autosarnature",
                    new SubProgressMonitor(monitor, 1));
            AutosarPreferenceUtil.setAutosarRelease(project, release);

        } catch (CoreException e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds the VFB or SA simulation nature when simulation is true, or the scenario nature
     * otherwise. With simulation true and any other mode string, including null, no tool nature is
     * added.
     */
    protected void setASimProject(IProject project, boolean simulation,
            String simulationMode) {
        if (simulation) {
            if ("VFBSimulation".equals(simulationMode)) { //$NON-NLS-1$
                ASimVFBSimuNature.setASimNature(project);
            } else if ("SASimulation".equals(simulationMode)) { //$NON-NLS-1$
                ASimSASimuNature.setASimNature(project);
            }

        } else {
            ASimScenarioNature.setASimNature(project);
        }
    }

    /**
     * Moves the Artop nature to the front of the nature list, adding it there if it was missing;
     * for example [cdt, artop, asim] becomes [artop, cdt, asim]. An empty list, or one that
     * already starts with it, is left alone.
     */
    public void moveAutosarNature(IProject project) {
        try {
            IProjectDescription description = project.getDescription();
            String[] natures = description.getNatureIds();
            // No update if nature list is empty
            // No update if nature in head

            if ((natures.length != 0 && !"org.artop.aal.workspace.autosarnature".equals(natures[0]))) { //$NON-NLS-1$
                // remove all natures from project
                description.setNatureIds(new String[0]);
                // The description is saved twice: once with no natures, then again below with the
                // reordered list.
                project.setDescription(description, new NullProgressMonitor());
                List<String> natureList = new ArrayList<String>();
                natureList.add("org.artop.aal.workspace.autosarnature"); //$NON-NLS-1$
                for (String nature : natures) {
                    if (!"org.artop.aal.workspace.autosarnature".equals(nature)) //$NON-NLS-1$
                    {
                        natureList.add(nature);
                    }
                }
                description.setNatureIds(natureList.toArray(new String[0]));
                project.setDescription(description, new NullProgressMonitor());
            }

        } catch (CoreException e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts the tool builder first in the build spec as a fresh command with auto-build turned off,
     * and drops any existing command of that name; for example [cdt, asim] becomes [asim without
     * auto-build, cdt]. An empty build spec, or one already starting with the builder, is not
     * changed, so an existing first entry keeps its own auto-build setting.
     */
    public void moveASimBuilder(IProject project) {
        try {
            IProjectDescription description = project.getDescription();
            ICommand[] buildSpec = description.getBuildSpec();

            if ((buildSpec.length != 0 && !"com.geensys.ab.asim.asimBuilder".equals(buildSpec[0] //$NON-NLS-1$
                    .getBuilderName()))) { 
                List<ICommand> builderList = new ArrayList<ICommand>();

                ICommand command = description.newCommand();
                command.setBuilderName("com.geensys.ab.asim.asimBuilder"); //$NON-NLS-1$
                command.setBuilding(IncrementalProjectBuilder.AUTO_BUILD, false);
                builderList.add(command);

                for (ICommand builder : buildSpec) {
                    if (!"com.geensys.ab.asim.asimBuilder".equals(builder //$NON-NLS-1$
                            .getBuilderName())) {

                        builderList.add(builder);
                    }
                }
                description.setBuildSpec(builderList.toArray(new ICommand[0]));
                project.setDescription(description, new NullProgressMonitor());
            }

        } catch (CoreException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs setCCGProject_ inside a workspace operation so that its flag and classpath changes are
     * applied as one batch; failures are printed.
     */
    public void setCCGProject(final IProject project, final String sourceEntry) {
        try {
            ResourcesPlugin.getWorkspace().run(new IWorkspaceRunnable() {
                @Override
                public void run(final IProgressMonitor monitor) throws CoreException {
                    ProjectManagement.this.setCCGProject_(project, sourceEntry);
                }
            }, new NullProgressMonitor());
        } catch (CoreException e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Flags the project for the code generator and replaces its whole raw Java classpath. The new
     * classpath holds a source entry for sourceEntry, the default JRE container and the PDE
     * required-plugins container. A project that is already flagged returns at once, so repeated
     * calls do not rebuild the classpath.
     */
    public void setCCGProject_(IProject project, String sourceEntry) {
        
        if (ProjectManager.instance.isCCG(project)) {
            return;
        }
        ProjectManager.instance.setCCG(project);

        IJavaProject jPrj = JavaCore.create(project);
        try {
            jPrj.makeConsistent(new NullProgressMonitor());
        } catch (JavaModelException e1) {
            e1.printStackTrace();
        }
        // A HashSet keeps no order, so the entries reach setRawClasspath in the set's iteration
        // order, not in the order they were added.
        Set<IClasspathEntry> cp = new HashSet<IClasspathEntry>();
        IPath[] exclusionPatterns = new IPath[] { Path.fromOSString("**/*.mt"),
                Path.fromOSString("**/*.ecore"), Path.fromOSString("*.mt"),
                Path.fromOSString("*.ecore") };

        // The third argument makes the source folder its own output location.
        cp.add(JavaCore.newSourceEntry(jPrj.getPath().append(sourceEntry),
                exclusionPatterns, jPrj.getPath().append(sourceEntry)));

        cp.add(JavaRuntime.getDefaultJREContainerEntry());
        cp.add(JavaCore.newContainerEntry(new Path("org.eclipse.pde.core.requiredPlugins"))); //$NON-NLS-1$

        try {
            jPrj.setRawClasspath(cp.toArray(new IClasspathEntry[cp.size()]),
                    new NullProgressMonitor());
            // After each save and makeConsistent, a remaining unsaved change only prints a
            // message; the method does not retry or fail.
            jPrj.save(new NullProgressMonitor(), true);
            if (jPrj.hasUnsavedChanges())
                SystemUtil.err.println("Project not yet saved"); //$NON-NLS-1$

            jPrj.makeConsistent(new NullProgressMonitor());
            if (jPrj.hasUnsavedChanges())
                SystemUtil.err.println("Project not saved"); //$NON-NLS-1$

        } catch (JavaModelException e) {
            e.printStackTrace();
        }
    }

    /**
     * Undoes the code generator setup. It clears the flag, removes the PDE manifest, PDE schema
     * and Acceleo generator builders, and deletes META-INF and .classpath. A project that is not
     * flagged is left untouched.
     */
    public void unsetCCGProject(IProject project) {

        if (!ProjectManager.instance.isCCG(project)) {
            return;
        }
        ProjectManager.instance.unsetCCG(project);

        try {
            IProjectDescription description = project.getDescription();
            // Clear the PDE and Acceleo builders
            ICommand[] oldCommands = description.getBuildSpec();
            List<ICommand> commandsList = new ArrayList<ICommand>();

            for (ICommand command : oldCommands) {
                // Remove the related builders
                if ("org.eclipse.pde.ManifestBuilder".equals(command //$NON-NLS-1$
                        .getBuilderName())
                        || "org.eclipse.pde.SchemaBuilder".equals(command //$NON-NLS-1$
                                .getBuilderName())
                        || "fr.obeo.acceleo.gen.ui.acceleoGenBuilder".equals(command //$NON-NLS-1$
                                .getBuilderName())) {
                    continue;
                }
                commandsList.add(command);
            }

            ICommand[] newCommands = commandsList
                    .toArray(new ICommand[commandsList.size()]);
            description.setBuildSpec(newCommands);
            project.setDescription(description, new NullProgressMonitor());

            IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
            IFolder manifestFolder = root.getFolder(new Path(project.getName()
                    + "/META-INF")); //$NON-NLS-1$
            // META-INF and .classpath are looked up through the workspace root by project name.
            // Each is deleted only if present, with force set so that a file out of sync with the
            // disk is still removed.
            if (manifestFolder.exists()) {
                manifestFolder.delete(true, new NullProgressMonitor());
            }
            IFile classpathFile = root.getFile(new Path(project.getName() + "/.classpath")); //$NON-NLS-1$
            if (classpathFile.exists()) {
                classpathFile.delete(true, new NullProgressMonitor());
            }
        } catch (CoreException e) {
            e.printStackTrace();
        }
    }

    /**
     * Updates include paths on a project description the caller already holds, saves it with one
     * monitor tick, and then calls done on the caller's monitor.
     */
    public void updateIncludeFolderPath(IProject project,
            ICProjectDescription projectDescription, List<String> oldIncludeList,
            List<String> newIncludeList, IProgressMonitor monitor) {
        updateIncludesForProjectDesc(projectDescription, oldIncludeList, newIncludeList);
        // Save it
        // SubProgressMonitor#1
        CDTProjectManager.eINSTANCE.saveProjectDescription(project, projectDescription,
                new SubProgressMonitor(monitor, 1));

        monitor.done();
    }

    /**
     * Same as the overload above, but first reads the project description from CDTProjectManager.
     */
    public void updateIncludeFolderPath(IProject project, List<String> oldIncludeList,
            List<String> newIncludeList, IProgressMonitor monitor) {
        // Get the ProjectDesc
        ICProjectDescription projectDescription = CDTProjectManager.eINSTANCE
                .getProjectDescription(project);

        updateIncludesForProjectDesc(projectDescription, oldIncludeList, newIncludeList);
        // Save it
        // SubProgressMonitor#1
        CDTProjectManager.eINSTANCE.saveProjectDescription(project, projectDescription,
                new SubProgressMonitor(monitor, 1));

        monitor.done();
    }

    /**
     * Rewrites the C include paths of the Release and Debug configurations. Entries whose value
     * matches a folder derived from oldIncludeList are removed, then folders derived from
     * newIncludeList are inserted at the front in their given order. The resulting list is also
     * written as the C++ include paths. For example, existing [X, Y] with an old list giving [Y]
     * and a new list giving [A, B] ends as [A, B, X]. Other configurations, such as Standalone,
     * are not touched.
     */
    private void updateIncludesForProjectDesc(ICProjectDescription projectDescription,
            List<String> oldIncludeList, List<String> newIncludeList) {

        List<String> oldFolderList = getIncludeFolderList(oldIncludeList);
        List<String> newFolderList = getIncludeFolderList(newIncludeList);
        // Update the include paths of the Release config
        List<ICLanguageSettingEntry> paths = CDTProjectManager.eINSTANCE
                .getCCompilerIncludePathEntries(projectDescription, "Release"); //$NON-NLS-1$
        // An empty old folder list removes nothing.
        if (oldFolderList != null && !oldFolderList.isEmpty()) {
            for (Iterator<ICLanguageSettingEntry> iterator = paths.iterator(); iterator
                    .hasNext();) {
                ICLanguageSettingEntry entry = iterator.next();
                if (oldFolderList.contains(entry.getValue())) {
                    iterator.remove();
                }
            }
        }

        // index grows with each insert, so the new folders keep their order at the head instead of
        // ending up reversed.
        int index = 0;
        for (String folderPath : newFolderList) {
            CIncludePathEntry includePathEntry = new CIncludePathEntry(folderPath, 0);
            paths.add(index++, includePathEntry);
        }

        // The same list also becomes the C++ include paths, so both languages see the same
        // folders.
        CDTProjectManager.eINSTANCE.setCCompilerIncludePathEntries(paths, projectDescription,
                "Release"); //$NON-NLS-1$

        // C++ configure
        CDTProjectManager.eINSTANCE.setCppCompilerIncludePathEntries(paths,
                projectDescription, "Release"); //$NON-NLS-1$

        // Update the include paths of the Debug config
        paths = CDTProjectManager.eINSTANCE.getCCompilerIncludePathEntries(
                projectDescription, "Debug"); //$NON-NLS-1$
        // Delete the old field
        if (oldFolderList != null && !oldFolderList.isEmpty()) {
            // Debug gets the same removal and insertion, starting from its own current entries.
            for (Iterator<ICLanguageSettingEntry> iterator = paths.iterator(); iterator
                    .hasNext();) {
                ICLanguageSettingEntry entry = iterator.next();
                if (oldFolderList.contains(entry.getValue())) {
                    iterator.remove();
                }
            }
        }
        // Add the new field
        index = 0;
        for (String folderPath : newFolderList) {
            CIncludePathEntry includePathEntry = new CIncludePathEntry(folderPath, 0);
            paths.add(index++, includePathEntry);
        }

        CDTProjectManager.eINSTANCE.setCCompilerIncludePathEntries(paths, projectDescription,
                "Debug"); //$NON-NLS-1$
        // C++ configure
        CDTProjectManager.eINSTANCE.setCppCompilerIncludePathEntries(paths,
                projectDescription, "Debug"); //$NON-NLS-1$
    }

    /**
     * @param sourceList-has the input path list
     */
    private List<String> getIncludeFolderList(List<String> sourceList) {
        // Turns each input path into an include folder. An existing file whose name ends in 'h' in
        // any case (so also '.H' or '.hh') gives its parent folder, and an existing directory
        // gives its absolute path. Empty, missing or other paths are skipped, and a null list
        // gives an empty list. For example ['/s/a.h', '/s/inc', '/s/a.c'] gives ['/s', '/s/inc'];
        // two headers in one folder add that folder twice.
        List<String> folderList = new ArrayList<String>();
        if (sourceList == null) {
            return folderList;
        }
        for (String source : sourceList) {
            if (!source.isEmpty()) {
                File file = new File(source);
                if (file.exists() && file.isFile()
                        && file.getName().toLowerCase().endsWith("h")) { //$NON-NLS-1$
                    // If it is a file, add its folder to the include paths
                    folderList.add(file.getParent());
                } else if (file.exists() && file.isDirectory()) {
                    folderList.add(file.getAbsolutePath());
                }
            }
        }
        return folderList;
    }

    // This method will add the links for
    // c symbol of SWC
    public void updateSWC_CCodeLink(IProject project, List<String> sources,
            IProgressMonitor monitor) {
        // Keeps SWC_Sources in step with sources. Members whose location matches a wanted path are
        // kept and every other member is deleted. Each remaining path gets a new linked file or
        // folder named after its last '/' segment. A name clash adds ' (2)', ' (3)' and so on, so
        // two sources both named main.c are linked as 'main.c' and 'main.c (2)'. Paths that are
        // neither an existing file nor a directory print a warning and get no link.
        String swcFolder = "SWC_Sources"; //$NON-NLS-1$

        try {
            IFolder srcFolder = project.getFolder(swcFolder);
            if (!srcFolder.exists()) {
                srcFolder.create(true, true, monitor);
            }

            List<String> sourcesSimplyList = new ArrayList<String>();

            // Sources are compared in portable form because member locations below are read with
            // IPath.toString, which uses '/' separators; matching depends on converToPortablePath
            // producing that same form.
            for (String source : sources) {
                sourcesSimplyList
                        .add(FileManagement.eINSTANCE.converToPortablePath(source));
            }

            // remove drops only one occurrence, so a path listed twice while already linked gets
            // one more link, named with a ' (2)' suffix.
            for (IResource resource : project.getFolder("/" + swcFolder).members()) { //$NON-NLS-1$
                // Check the link validation

                if (sourcesSimplyList.contains(resource.getLocation().toString())) {
                    // Already linked, nothing to create
                    sourcesSimplyList.remove(resource.getLocation().toString());
                } else {
                    // Deletion uses force, so a member out of sync with the file system is still
                    // removed.
                    resource.delete(true, monitor);
                }
            }

            for (String source : sourcesSimplyList) {
                if (!source.isEmpty()) {
                    File file = new File(source);
                    // The name is everything after the last '/', or the whole string when there is
                    // none, since lastIndexOf then returns -1.
                    String resourceName = source.substring(source.lastIndexOf('/') + 1,
                            source.length());
                    if (file.exists() && file.isFile()) {
                        IFile link = project.getFile(swcFolder + "/" + resourceName); //$NON-NLS-1$
                        if (!link.exists()) {
                            link.createLink(new Path(source), 256, monitor);
                        } else {
                            // make sure it don't exist

                            int i = 2;
                            // Counting starts at 2 and goes up until a free name is found.
                            while (link.exists()) {
                                link = project.getFile(swcFolder + "/" + resourceName + //$NON-NLS-1$
                                        " (" + i + ")"); //$NON-NLS-1$ //$NON-NLS-2$
                                i++;
                            }
                            link.createLink(new Path(source), 256, monitor);
                        }

                    } else if (file.exists() && file.isDirectory()) {
                        IFolder link = project.getFolder(swcFolder + "/" + resourceName); //$NON-NLS-1$
                        if (!link.exists()) {
                            link.createLink(new Path(source), 256, monitor);
                        } else {
                            // make sure it don't exist
                            int i = 2;
                            while (link.exists()) {
                                link = project.getFolder(swcFolder + "/" + resourceName + //$NON-NLS-1$
                                        " (" + i + ")"); //$NON-NLS-1$ //$NON-NLS-2$
                                i++;
                            }
                            link.createLink(new Path(source), 256, monitor);
                        }
                    } else {
                        SystemUtil.err.println("Warning: The source file " + source + //$NON-NLS-1$
                                " does not exist."); //$NON-NLS-1$
                    }
                }
            }
        } catch (CoreException e) {
            e.printStackTrace();
        }
    }

    /**
     * Get all reference projects including the current project
     * 
     * @param project-given project
     * @return all projects including referenced projects and given one
     */
    public IProject[] getAllProjects(IProject project) {
        // Referenced projects come first in stored order, then the project itself; refs [A, B] for
        // project P give [A, B, P], and no refs give [P].
        IProject[] referencedProjects = eINSTANCE.getReferencedProjects(project);
        IProject[] projects = new IProject[referencedProjects.length + 1];
        System.arraycopy(referencedProjects, 0, projects, 0, referencedProjects.length);
        projects[projects.length - 1] = project;
        return projects;
    }
    
    /**
     * A persistent property, so the state survives restarts; its qualifier is the same string as
     * GENERATOR_ID.
     */
    public static final QualifiedName GENERATOR = new QualifiedName(
            "com.autosarbuilder.asim.generator", "generator");
    /**
     * Returns null until a state has been set.
     */
    public String getGenerateState(IProject project) throws CoreException {
        return project.getPersistentProperty(GENERATOR);
    }
    /**
     * A null state removes the property.
     */
    public void setGenerateState(IProject project, String state) throws CoreException {
        project.setPersistentProperty(GENERATOR, state);
    }

    /**
     * Reads the builder stored as a session property of the project, so it lasts only for the
     * current session. Returns null when nothing is stored or when the lookup throws.
     */
    public ASimBuilder getASimBuilder(IProject project) {
        try {
            return (ASimBuilder)project.getSessionProperty(ASimBuilder.BUILDER);
        } catch (CoreException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Same lookup as getASimBuilder, for the wrapper builder's session property.
     */
    public ASimWrapperBuilder getASimWrapperBuilder(IProject project) {
        try {
            return (ASimWrapperBuilder)project.getSessionProperty(ASimWrapperBuilder.BUILDER);
        } catch (CoreException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Builds a fresh CDT description for a scenario project with one configuration named
     * 'Automatic'. It configures that configuration for an interactive target with the chosen
     * toolchain, using two ticks, and saves it with one more. A compilerId other than the two
     * known ones leaves the project type and toolchain empty and skips the toolchain setup, but
     * the description is still created and saved.
     */
    public void createConfigForScenarioProject(IProject project, String compilerId, IProgressMonitor monitor) {
        monitor
        .beginTask(
                "Configurations creation", //$NON-NLS-1$
                5);
        String projectType = "";
        String toolChainId = "";
        if ("CygwinToolchain".equals(compilerId))
        {
            projectType="cdt.managedbuild.target.gnu.cygwin.exe";
            toolChainId = "cdt.managedbuild.toolchain.gnu.cygwin.exe.debug";
        }
        else if ("MinGWToolchain".equals(compilerId))
        {
            projectType="cdt.managedbuild.target.gnu.mingw.exe";
            toolChainId = "cdt.managedbuild.toolchain.gnu.mingw.exe.debug";
        }
        ICProjectDescription projectDescription = CDTProjectManager.eINSTANCE
    .createProjectDescriptionAndManagedBuildInfo(project, projectType);
        
        IConfiguration config = CDTProjectManager.eINSTANCE.createConfigurationFromRelease(project, projectDescription, projectType,toolChainId, "Automatic"); //$NON-NLS-1$
        
        if ("CygwinToolchain".equals(compilerId))
        {
            CygwinToolchainConfiguration.eINSTANCE.configureCDTScenarioProject(project, TargetTypeEnum.Interactive, projectDescription, config, new SubProgressMonitor(monitor, 2));
        }
        else if ("MinGWToolchain".equals(compilerId))
        {
            MinGWToolchainConfiguration.eINSTANCE.configureCDTScenarioProject(project, TargetTypeEnum.Interactive, projectDescription, config, new SubProgressMonitor(monitor, 2));
        }
        
        // Save Project Description
        // SubProgressMonitor#1
        CDTProjectManager.eINSTANCE.saveProjectDescription(project, projectDescription,
                new SubProgressMonitor(monitor, 1));
        monitor.done();
    }
    
    // Used by completion and update
    public void createConfigsForCompletion(IProject project, String compilerId, AutosarReleaseDescriptor autosarRelease, 
            boolean enableBuilder, IProgressMonitor monitor){
        // Reuses the project's CDT description when there is one and adds Release and Debug
        // configurations. The toolchain setup for both runs only when no configuration is active
        // yet, so an update of an already configured project skips it. The OS and Src_C include
        // folders are then appended to both configurations, and the description is saved.
        monitor
                .beginTask(
                        "Configurations creation", //$NON-NLS-1$
                        5);
        String projectType = "";
        String toolChainId = "";
        if ("CygwinToolchain".equals(compilerId))
        {
            projectType="cdt.managedbuild.target.gnu.cygwin.exe";
            toolChainId = "cdt.managedbuild.toolchain.gnu.cygwin.exe.debug";
        }
        else if ("MinGWToolchain".equals(compilerId))
        {
            projectType="cdt.managedbuild.target.gnu.mingw.exe";
            toolChainId = "cdt.managedbuild.toolchain.gnu.mingw.exe.debug";
        }
        ICProjectDescription projectDescription = CDTProjectManager.eINSTANCE
            .getProjectDescription(project);
        // A missing description is created with the project type chosen above.
        if (projectDescription == null)
        {
            projectDescription = CDTProjectManager.eINSTANCE.createProjectDescriptionAndManagedBuildInfo(project, projectType);
        }
        
        IConfiguration releaseConfig = CDTProjectManager.eINSTANCE.createConfigurationFromRelease(project, projectDescription, projectType,toolChainId, "Release"); //$NON-NLS-1$
        IConfiguration debugConfig = CDTProjectManager.eINSTANCE.createConfigurationFromDebug(project, projectDescription, projectType,toolChainId, "Debug"); //$NON-NLS-1$
        if (projectDescription.getActiveConfiguration()==null)
        {
            if ("CygwinToolchain".equals(compilerId))
            {
                CygwinToolchainConfiguration.eINSTANCE.configureCDTAutosarProject(project, 
                        projectDescription, releaseConfig, enableBuilder, new SubProgressMonitor(monitor, 1));
                CygwinToolchainConfiguration.eINSTANCE.configureCDTAutosarProject(project, 
                        projectDescription, debugConfig, enableBuilder, new SubProgressMonitor(monitor, 1));
                
            }
            else if ("MinGWToolchain".equals(compilerId))
            {
                MinGWToolchainConfiguration.eINSTANCE.configureCDTAutosarProject(
                        project, projectDescription, releaseConfig, enableBuilder, new SubProgressMonitor(monitor, 1));
                MinGWToolchainConfiguration.eINSTANCE.configureCDTAutosarProject(
                        project, projectDescription, debugConfig, enableBuilder, new SubProgressMonitor(monitor, 1));
            }
        }
        
        // Add the OS and Src_C include paths
        try{
            Bundle bundle = Activator.getInstance().getBundle();
            // A release other than the two known ones leaves autosarFolder empty, so the paths
            // start at 'Basic_Softwares' directly under the bundle root.
            String autosarFolder = "";
            if(autosarRelease.equals(Autosar21ReleaseDescriptor.INSTANCE)){
                autosarFolder = "autosar21";
            } else if(autosarRelease.equals(Autosar3xReleaseDescriptor.INSTANCE)){
                autosarFolder = "autosar30";
            }
            String compilerInclude = FileLocator.toFileURL(bundle.getEntry("/")).getFile()
                    +autosarFolder+"/Basic_Softwares/System_Services/Os/os/"; //$NON-NLS-1$
            String stdTypesInclude = FileLocator.toFileURL(bundle.getEntry("/")).getFile()
                    +autosarFolder+"/Basic_Softwares/System_Services/Os/os_machine/exe-libpcl/"; //$NON-NLS-1$
            // Src_C is taken from the project's location on the file system and is not passed
            // through the drive-letter stripping below.
            String src_cInclude = project.getFolder("Src_C").getLocation().toString(); //$NON-NLS-1$
            // The leading '/' is dropped only before a drive letter, so a path like "/C:/..."
            // becomes "C:/..." and other paths are left unchanged.
            if(compilerInclude.matches("/[A-Za-z]:.*")) //$NON-NLS-1$
                compilerInclude = compilerInclude.substring(1);
            if(stdTypesInclude.matches("/[A-Za-z]:.*")) //$NON-NLS-1$
                stdTypesInclude = stdTypesInclude.substring(1);
            List<String> debugCompilerIncludePaths = CDTProjectManager.eINSTANCE
                    .getCCompilerIncludePaths(projectDescription, "Debug"); //$NON-NLS-1$
            // The three folders are appended after the existing Debug entries, then written as
            // both the C and the C++ include paths.
            debugCompilerIncludePaths.add(compilerInclude);
            debugCompilerIncludePaths.add(stdTypesInclude);
            debugCompilerIncludePaths.add(src_cInclude);
            
            CDTProjectManager.eINSTANCE.setCCompilerIncludePaths(
                    debugCompilerIncludePaths, projectDescription, false, "Debug"); //$NON-NLS-1$
            CDTProjectManager.eINSTANCE.setCppCompilerIncludePaths(
                    debugCompilerIncludePaths, projectDescription, false, "Debug"); //$NON-NLS-1$
            
            List<String> releaseCompilerIncludePaths = CDTProjectManager.eINSTANCE
                    .getCCompilerIncludePaths(projectDescription, "Release"); //$NON-NLS-1$
            releaseCompilerIncludePaths.add(compilerInclude);
            releaseCompilerIncludePaths.add(stdTypesInclude);
            releaseCompilerIncludePaths.add(src_cInclude);

            CDTProjectManager.eINSTANCE.setCCompilerIncludePaths(
                    releaseCompilerIncludePaths, projectDescription, false, "Release"); //$NON-NLS-1$
            CDTProjectManager.eINSTANCE.setCppCompilerIncludePaths(
                    releaseCompilerIncludePaths, projectDescription, false, "Release"); //$NON-NLS-1$
        } catch (IOException e) {
               // An IOException skips the include update, but the description is still saved
               // below, so the configurations created above are kept.
               e.printStackTrace();
               PlatformLogUtil.logAsError(Activator.getInstance(), e);
        }
        
        // Save Project Description
        // SubProgressMonitor#1
        CDTProjectManager.eINSTANCE.saveProjectDescription(project, projectDescription,
                new SubProgressMonitor(monitor, 1));
        monitor.done();
    }
    
    /**
     * Merges the current Release include paths into includePaths and writes the union as both the
     * C and C++ Release include paths, then saves with the caller's monitor. The caller's set is
     * changed in place, and the written order is that set's iteration order. Debug is not updated.
     */
    public void updateConfigsForCompletion(IProject project, Set<String> includePaths, IProgressMonitor monitor) {
        ICProjectDescription projectDescription = CDTProjectManager.eINSTANCE
            .getProjectDescription(project);
        
        Set<String> localIncludePaths = new HashSet<String>(CDTProjectManager.eINSTANCE
                        .getCCompilerIncludePaths(projectDescription, "Release"));
        
        includePaths.addAll(localIncludePaths);
        // C configure
        CDTProjectManager.eINSTANCE
                .setCCompilerIncludePaths(new ArrayList<String>(includePaths), projectDescription, false, "Release"); //$NON-NLS-1$
        // C++ configure
        CDTProjectManager.eINSTANCE
                .setCppCompilerIncludePaths(new ArrayList<String>(includePaths), projectDescription, false, "Release"); //$NON-NLS-1$
        
        // Save it
        CDTProjectManager.eINSTANCE.saveProjectDescription(project, projectDescription, monitor);
    }

    /**
     * Builds a fresh CDT description with Debug, Release and Standalone configurations for the
     * chosen toolchain, inserts folders derived from includeList at the head of the Release and
     * Debug include paths, and saves. Of the six ticks, one goes to the description and one each
     * to the three configurations and the save. An unknown compilerId leaves the project type
     * empty and creates no configurations.
     */
    public void createConfigs(IProject project, String compilerId, List<String> includeList,
            IProgressMonitor monitor) {
        monitor
                .beginTask(
                        "Configurations creation", //$NON-NLS-1$
                        6);
        String projectType = "";
        if ("CygwinToolchain".equals(compilerId))
        {
            projectType="cdt.managedbuild.target.gnu.cygwin.exe";
        }
        else if ("MinGWToolchain".equals(compilerId))
        {
            projectType="cdt.managedbuild.target.gnu.mingw.exe";
        }
        ICProjectDescription projectDescription = CDTProjectManager.eINSTANCE
                .createProjectDescriptionAndManagedBuildInfo(project, projectType);
        // This tick stands for creating the description just above.
        monitor.worked(1);
        createDebugConfig(project, projectDescription, compilerId, new SubProgressMonitor(monitor, 1));
        createReleaseConfig(project, projectDescription, compilerId, new SubProgressMonitor(monitor, 1));
        createStandaloneConfig(project, projectDescription, compilerId, new SubProgressMonitor(monitor, 1));
        // A null old list means nothing is removed, so this step only adds the new include
        // folders.
        updateIncludesForProjectDesc(projectDescription, null, includeList);
        // Save Project Description
        CDTProjectManager.eINSTANCE.saveProjectDescription(project, projectDescription,
                new SubProgressMonitor(monitor, 1));
        monitor.done();
    }

    // SubProgressMonitor#1
    protected void createReleaseConfig(IProject project, ICProjectDescription projectDescription,
            String compilerId, IProgressMonitor monitor) {
        // Release uses the release template and the release toolchain. The Debug, Standalone and
        // Catia methods below all use the debug template and the debug toolchain.
        if ("CygwinToolchain".equals(compilerId))
        {
            IConfiguration config = CDTProjectManager.eINSTANCE.createConfigurationFromRelease(project, projectDescription, "cdt.managedbuild.target.gnu.cygwin.exe",
                    "cdt.managedbuild.toolchain.gnu.cygwin.exe.release", "Release"); //$NON-NLS-1$
            CygwinToolchainConfiguration.eINSTANCE.preconfigureCDTProject(project, projectDescription, config, monitor);
        }
        else if ("MinGWToolchain".equals(compilerId))
        {
            IConfiguration config = CDTProjectManager.eINSTANCE.createConfigurationFromRelease(project, projectDescription, "cdt.managedbuild.target.gnu.mingw.exe",
                    "cdt.managedbuild.toolchain.gnu.mingw.exe.release", "Release"); //$NON-NLS-1$
            MinGWToolchainConfiguration.eINSTANCE.preconfigureCDTProject(project, projectDescription, config, monitor);
        }
    }

    // SubProgressMonitor#1
    protected void createDebugConfig(IProject project, ICProjectDescription projectDescription,
            String compilerId, IProgressMonitor monitor) {
        // An unknown compilerId creates no configuration and leaves the monitor untouched.
        if ("CygwinToolchain".equals(compilerId))
        {
            IConfiguration config = CDTProjectManager.eINSTANCE.createConfigurationFromDebug(project, projectDescription, "cdt.managedbuild.target.gnu.cygwin.exe",
                    "cdt.managedbuild.toolchain.gnu.cygwin.exe.debug", "Debug"); //$NON-NLS-1$
            CygwinToolchainConfiguration.eINSTANCE.preconfigureCDTProject(project, projectDescription, config, monitor);
        }
        else if ("MinGWToolchain".equals(compilerId))
        {
            IConfiguration config = CDTProjectManager.eINSTANCE.createConfigurationFromDebug(project, projectDescription, "cdt.managedbuild.target.gnu.mingw.exe",
                    "cdt.managedbuild.toolchain.gnu.mingw.exe.debug", "Debug"); //$NON-NLS-1$
            MinGWToolchainConfiguration.eINSTANCE.preconfigureCDTProject(project, projectDescription, config, monitor);
        }
    }

    // SubProgressMonitor#1
    protected void createStandaloneConfig(IProject project, ICProjectDescription projectDescription,
            String compilerId, IProgressMonitor monitor) {
        // Built like Debug, but initialised through standaloneConfigInit rather than
        // preconfigureCDTProject.
        if ("CygwinToolchain".equals(compilerId))
        {
            IConfiguration config = CDTProjectManager.eINSTANCE.createConfigurationFromDebug(project, projectDescription, "cdt.managedbuild.target.gnu.cygwin.exe",
                    "cdt.managedbuild.toolchain.gnu.cygwin.exe.debug", "Standalone"); //$NON-NLS-1$
            CygwinToolchainConfiguration.eINSTANCE.standaloneConfigInit(project, projectDescription, config, monitor);
        }
        else if ("MinGWToolchain".equals(compilerId))
        {
            IConfiguration config = CDTProjectManager.eINSTANCE.createConfigurationFromDebug(project, projectDescription, "cdt.managedbuild.target.gnu.mingw.exe",
                    "cdt.managedbuild.toolchain.gnu.mingw.exe.debug", "Standalone"); //$NON-NLS-1$
            MinGWToolchainConfiguration.eINSTANCE.standaloneConfigInit(project, projectDescription, config, monitor);
        }
    }

    /**
     * Creates a debug-based configuration named after TargetTypeEnum.Catia's enum name and
     * preconfigures it the same way as Debug; an unknown compilerId does nothing.
     */
    protected void createCatiaConfig(IProject project, ICProjectDescription projectDescription,
            String compilerId, IProgressMonitor monitor) {
        TargetTypeEnum target = TargetTypeEnum.Catia;
        if ("CygwinToolchain".equals(compilerId))
        {
            IConfiguration config = CDTProjectManager.eINSTANCE.createConfigurationFromDebug(project, projectDescription, "cdt.managedbuild.target.gnu.cygwin.exe",
                    "cdt.managedbuild.toolchain.gnu.cygwin.exe.debug", target.name()); //$NON-NLS-1$ 
            CygwinToolchainConfiguration.eINSTANCE.preconfigureCDTProject(project, projectDescription, config, monitor);
        }
        else if ("MinGWToolchain".equals(compilerId))
        {
            IConfiguration config = CDTProjectManager.eINSTANCE.createConfigurationFromDebug(project, projectDescription, "cdt.managedbuild.target.gnu.mingw.exe",
                    "cdt.managedbuild.toolchain.gnu.mingw.exe.debug", target.name()); //$NON-NLS-1$ 
            MinGWToolchainConfiguration.eINSTANCE.preconfigureCDTProject(project, projectDescription, config, monitor);
        }
    }
    
    /**
     * Reads the REFERENCED_PROJECTS property and returns the matching open projects in stored
     * order; when the property is missing, the result is an empty array.
     */
    public IProject[] getReferencedProjects(IProject project){
        String projects = FileManagement.getProperty(project, "REFERENCED_PROJECTS");
        if(projects != null){
            // The stored value is expected to be wrapped in one character at each end, which is
            // stripped before splitting on commas and the spaces after them. For example "[A, B]"
            // becomes "A, B" and then the names "A" and "B". Projects that are missing or closed are
            // left out, so the result can be shorter than the stored list.
            projects = projects.substring(1, projects.length()-1);
            String[] projectnames = projects.split(",\\s*");
            List<IProject> referencedProjects = new ArrayList<IProject>();
            IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
            for (String projectname : projectnames){
                IProject referencedProject = root.getProject(projectname);
                if(referencedProject.exists() && referencedProject.isOpen()){
                    referencedProjects.add(referencedProject);
                }
            }
            return referencedProjects.toArray(new IProject[referencedProjects.size()]);
        }
        return new IProject[0];
    }
    /**
     * Parses the same property as getReferencedProjects, but splits on commas alone and keeps
     * every name, whether the project is open or not. With '[A, B]' the second name is ' B',
     * including its leading space. Returns null rather than an empty list when the property is
     * missing, and the fixed-size list from Arrays.asList rejects add and remove.
     */
    public List<String> getReferencedProjectnames(IProject project){
        String projects = FileManagement.getProperty(project, "REFERENCED_PROJECTS");
        if(projects != null){
            projects = projects.substring(1, projects.length()-1);
            String[] projectnames = projects.split(",");
            List<String> projectnameList = Arrays.asList(projectnames);
            return projectnameList;
        }
        return null;
    }
    
    /**
     * Finds open projects with either simulation nature that share at least one referenced project
     * with scenarioProject and have the same SIMULATED_COMPONENT value. A project is added once
     * per shared reference, so two shared references list it twice. If a nature check throws, the
     * projects found so far are returned at once.
     */
    public IProject[] getSimulationProjects(IProject scenarioProject){
        List<IProject> simPrjs = new ArrayList<IProject>();
        List<IProject> prjs = Arrays.asList(getReferencedProjects(scenarioProject));
        String simulatedComponent = FileManagement.getProperty(scenarioProject, "SIMULATED_COMPONENT");
        IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
        for (IProject project : root.getProjects()){
            try {
                if (project.isOpen() && (project.isNatureEnabled("com.geensys.ab.asim.asimVFBSimuNature") 
                        || project.isNatureEnabled("com.geensys.ab.asim.asimSASimuNature"))){
                    for (IProject referencedProject : getReferencedProjects(project)){
                        if(prjs.contains(referencedProject)){
                            String otherComponent = FileManagement.getProperty(project, "SIMULATED_COMPONENT");
                            if(simulatedComponent.equals(otherComponent)){
                                simPrjs.add(project);
                            }
                        }
                    }
                }
            } catch (CoreException e) {
                e.printStackTrace();
                return simPrjs.toArray(new IProject[0]);
            }
        }
        return simPrjs.toArray(new IProject[0]);
    }
    
    /**
     * Mirror of getSimulationProjects: finds open scenario-nature projects that share a reference
     * and the simulated component with simulationProject, with the same duplicate and early-return
     * behaviour.
     */
    public IProject[] getScenarioProjects(IProject simulationProject){
        List<IProject> scenPrjs = new ArrayList<IProject>();
        List<IProject> prjs = Arrays.asList(getReferencedProjects(simulationProject));
        String simulatedComponent = FileManagement.getProperty(simulationProject, "SIMULATED_COMPONENT");
        IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
        for (IProject project : root.getProjects()){
            try {
                if (project.isOpen() && project.isNatureEnabled("com.geensys.ab.asim.asimScenarioNature")){
                    for (IProject referencedProject : getReferencedProjects(project)){
                        if(prjs.contains(referencedProject)){
                            String otherComponent = FileManagement.getProperty(project, "SIMULATED_COMPONENT");
                            if(simulatedComponent.equals(otherComponent)){
                                scenPrjs.add(project);
                            }
                        }
                    }
                }
            } catch (CoreException e) {
                e.printStackTrace();
                return scenPrjs.toArray(new IProject[0]);
            }
        }
        return scenPrjs.toArray(new IProject[0]);
    }

    /** 
     * Identifier of the ASim generator.
     */
    final public static String GENERATOR_ID = 
        "com.autosarbuilder.asim.generator";
}
