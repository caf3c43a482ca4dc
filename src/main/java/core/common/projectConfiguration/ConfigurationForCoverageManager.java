/*
 * Background workspace job that switches code coverage on or off for a project. generate records
 * the choice in the ENABLE_COVERAGE property and rewrites the compiler flags of the Release, Debug
 * and Standalone CDT configurations through the toolchain class named by COMPILER_ID. It then
 * saves the description and adds or removes the .gcov links beside linked sources. It ends with a
 * clean build and a forced recompile of the wrapper builder, so the next build compiles with the
 * new flags. The flags are saved before the clean build runs.
 */
package core.common.projectConfiguration;

import com.geensoft.cdt.project.CDTProjectManager;

import core.common.builder.ASimWrapperBuilder;

import org.eclipse.cdt.core.settings.model.ICConfigurationDescription;
import org.eclipse.cdt.core.settings.model.ICProjectDescription;
import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.core.resources.ICommand;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IncrementalProjectBuilder;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.WorkspaceJob;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.SubProgressMonitor;

import util.common.FileManagement;
import util.common.ProjectManagement;

public class ConfigurationForCoverageManager extends WorkspaceJob {

	private IProject project;
	private boolean enableCoverage;
	
	/**
	 * The Boolean is unboxed into the field, so passing null throws a NullPointerException here.
	 */
	public ConfigurationForCoverageManager(IProject project, Boolean enableCoverage) {
		super("ASim Project configuration");
		this.project = project;
		this.enableCoverage = enableCoverage;
	}
	
	/**
	 * Four units of work: one for the property update and one for each of the three
	 * configurations. A non-OK result from generate would be reported as CANCEL_STATUS in place of
	 * its own status; generate returns OK whenever it returns normally.
	 */
	public IStatus runInWorkspace(IProgressMonitor monitor) throws CoreException {
		monitor.beginTask("ASim Project configuration", 4);
		IStatus status = generate(monitor);
		if (!status.isOK()) {
			return Status.CANCEL_STATUS;
		}
		monitor.done();
		return status;
	}
	
	public IStatus generate(IProgressMonitor monitor) {
		//////////////////////////////
	    // Update  coverage property
	    ///////////////////////////
		FileManagement.setProperty(project, "ENABLE_COVERAGE", (enableCoverage?"true":"false"));
		
		monitor.worked(1);
		
		//////////////////////////////
	    // Update CDT compilation flags
	    ///////////////////////////
		
		String compilerId = FileManagement.getProperty(project, "COMPILER_ID");
		
	    // Only the Cygwin and MinGW toolchains get flag changes. For any other id no configuration
	    // is touched and no description is saved, but the gcov links, clean build and forced
	    // recompile still run.
	    if ("CygwinToolchain".equals(compilerId)) {
	      ICProjectDescription projectDescription = CDTProjectManager.eINSTANCE.getProjectDescription(project);
	      // Both toolchain branches update the same three configurations in the same order, each
	      // taking one tick of the monitor.
	      ICConfigurationDescription configurationDescription = projectDescription.getConfigurationByName("Release");
	      IConfiguration config = ManagedBuildManager.getConfigurationForDescription(configurationDescription);
	      core.common.compiling.CygwinToolchainConfiguration.eINSTANCE.configureCDTProjectForCoverage(project, enableCoverage, config, new SubProgressMonitor(monitor, 1));
	      
	      configurationDescription = projectDescription.getConfigurationByName("Debug");
	      config = ManagedBuildManager.getConfigurationForDescription(configurationDescription);
	      core.common.compiling.CygwinToolchainConfiguration.eINSTANCE.configureCDTProjectForCoverage(project, enableCoverage, config, new SubProgressMonitor(monitor, 1));
	      
	      configurationDescription = projectDescription.getConfigurationByName("Standalone");
	      config = ManagedBuildManager.getConfigurationForDescription(configurationDescription);
	      core.common.compiling.CygwinToolchainConfiguration.eINSTANCE.configureCDTProjectForCoverage(project, enableCoverage, config, new SubProgressMonitor(monitor, 1));
	      
	      // Save project configuration
	      CDTProjectManager.eINSTANCE.saveProjectDescription(project, projectDescription, monitor);
	    } else if ("MinGWToolchain".equals(compilerId)) {
	    	// Same sequence as the Cygwin branch, carried out by the MinGW configuration class.
	    	ICProjectDescription projectDescription = CDTProjectManager.eINSTANCE.getProjectDescription(project);
	    	ICConfigurationDescription configurationDescription = projectDescription.getConfigurationByName("Release");
	    	IConfiguration config = ManagedBuildManager.getConfigurationForDescription(configurationDescription);
	    	core.common.compiling.MinGWToolchainConfiguration.eINSTANCE.configureCDTProjectForCoverage(project, enableCoverage, config, new SubProgressMonitor(monitor, 1));
	    	
	    	configurationDescription = projectDescription.getConfigurationByName("Debug");
	    	config = ManagedBuildManager.getConfigurationForDescription(configurationDescription);
	    	core.common.compiling.MinGWToolchainConfiguration.eINSTANCE.configureCDTProjectForCoverage(project, enableCoverage, config, new SubProgressMonitor(monitor, 1));
	    	
	    	configurationDescription = projectDescription.getConfigurationByName("Standalone");
	    	config = ManagedBuildManager.getConfigurationForDescription(configurationDescription);
	    	core.common.compiling.MinGWToolchainConfiguration.eINSTANCE.configureCDTProjectForCoverage(project, enableCoverage, config, new SubProgressMonitor(monitor, 1));
	    	
	    	// Save project configuration
	    	CDTProjectManager.eINSTANCE.saveProjectDescription(project, projectDescription, monitor);
	    }
	    
	  ////////////////////////////////////
	  // Create/Delete gcov links: 
	  ////////////////////////////////////

	  gcovFilesManagement(monitor);
	  
	  ////////////////////////////////////
	    // Launch the build again
	    //////////////////////////////////
		
		try {
	      // A clean build, so objects built with the old flags are discarded. Build
	      // errors are only printed.
	      for (ICommand command : project.getDescription().getBuildSpec()) {
	        // Only genmakebuilder commands are cleaned, each with its stored arguments passed
	        // through unchanged; a spec without one cleans nothing.
	        if ("org.eclipse.cdt.managedbuilder.core.genmakebuilder".equals(command.getBuilderName()))
	        {
	          project.build(IncrementalProjectBuilder.CLEAN_BUILD, "org.eclipse.cdt.managedbuilder.core.genmakebuilder", command.getArguments(), monitor);
	        }
	      }
	    } catch (CoreException e) {
	      e.printStackTrace();
	    }
		
	    ///////////////////////////////////////////////////////////
	    // Force the wrapper builder to recompile: 
	    //////////////////////////////////////////////////////////
	    ASimWrapperBuilder builder = ProjectManagement.eINSTANCE.getASimWrapperBuilder(project);
	    // If no wrapper builder is found for the project, nothing is forced to recompile and the
	    // status is still OK.
	    if (builder != null) {
	      builder.forceCompile(); 
	    }
		return new Status(IStatus.OK, "ASim", "Project Configuration finished");
	}
	
	/**
	 * Works only on direct members of SWC_Sources, not on subfolders, and does nothing if that
	 * folder is missing. Enabling gives each linked file a sibling link named after it plus .gcov,
	 * pointing at its location plus .gcov; for example, a link foo.c to /src/foo.c gains
	 * foo.c.gcov pointing to /src/foo.c.gcov. Disabling deletes every linked member whose name
	 * ends in .gcov.
	 */
	public void gcovFilesManagement(IProgressMonitor monitor) {
		
		IFolder swcSourceFolder = project.getFolder("SWC_Sources");
	    if (!swcSourceFolder.exists()) {
	    	return;
	    }
	    
	    try {
	      if (enableCoverage) {
	        for (IResource res : swcSourceFolder.members()) {
	          if ((res.isLinked()) && ((res instanceof IFile))) {
	            IFile link = swcSourceFolder.getFile(res.getName() + ".gcov");
	            // The existence check stops repeated enabling from trying to create the same link
	            // a second time.
	            if (!link.exists()) {
	              // The target path is built by appending .gcov to the source's own location, so
	              // it lies beside the source file on disk wherever that file is.
	              link.createLink(new org.eclipse.core.runtime.Path(res.getLocation() + ".gcov"), 16, monitor);
	            }
	          }
	        }
	      } else {
	        for (IResource res : swcSourceFolder.members()) {
	          if ((res.isLinked()) && (res.getName().endsWith(".gcov"))) {
	            // Deleting a link removes only the workspace resource, not the file it points to.
	            res.delete(true, monitor);
	          }
	        }
	      }
	    }
	    catch (CoreException e) {
	      // A CoreException stops the remaining links from being processed and is only printed;
	      // the job goes on to the clean build.
	      e.printStackTrace();
	    }
	}
}
