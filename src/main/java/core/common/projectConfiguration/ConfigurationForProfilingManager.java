/*
 * Background workspace job that switches profiling on or off for a project, allowed only when the
 * Profiling system property is set. generate records the choice in ENABLE_PROFILING and updates
 * the flags of the Release, Debug and Standalone CDT configurations through the toolchain class
 * named by COMPILER_ID. It then saves the description, runs a clean build and forces the wrapper
 * builder to recompile.
 */
package core.common.projectConfiguration;

import com.geensoft.cdt.project.CDTProjectManager;

import core.common.builder.ASimWrapperBuilder;

import org.eclipse.cdt.core.settings.model.ICConfigurationDescription;
import org.eclipse.cdt.core.settings.model.ICProjectDescription;
import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.core.resources.ICommand;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IncrementalProjectBuilder;
import org.eclipse.core.resources.WorkspaceJob;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.SubProgressMonitor;

import util.common.FileManagement;
import util.common.ProjectManagement;

public class ConfigurationForProfilingManager extends WorkspaceJob{

	private IProject project;
	private boolean enableProfiling;
	
	/**
	 * The Boolean is unboxed into the field, so passing null throws a NullPointerException here.
	 */
	public ConfigurationForProfilingManager(IProject project, Boolean enableProfiling) {
		super("ASim Project configuration");
		this.project = project;
		this.enableProfiling = enableProfiling;
	}
	
	/**
	 * Four units of work: one for the property and one for each of the three configurations. A
	 * non-OK result from generate becomes CANCEL_STATUS, which is how a missing Profiling property
	 * reaches the job's caller.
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
		// Only whether the JVM system property Profiling is present matters, not its value.
		// Without it nothing is changed, not even the ENABLE_PROFILING property.
		if(System.getProperty("Profiling") == null) {
			return Status.CANCEL_STATUS;
		}
		
		///////////////////////////////
	    // Update  profiling property
	    /////////////////////////////
		FileManagement.setProperty(project, "ENABLE_PROFILING", (enableProfiling?"true":"false"));
		
		monitor.worked(1);
		
		//////////////////////////////
	    // Update CDT compilation flags
	    ///////////////////////////
		
		String compilerId = FileManagement.getProperty(project, "COMPILER_ID");
		
	    // Only the Cygwin and MinGW ids get flag updates; any other id goes straight to the clean
	    // build and forced recompile.
	    if ("CygwinToolchain".equals(compilerId)) {
	      ICProjectDescription projectDescription = CDTProjectManager.eINSTANCE.getProjectDescription(project);
	      ICConfigurationDescription configurationDescription = projectDescription.getConfigurationByName("Release");
	      IConfiguration config = ManagedBuildManager.getConfigurationForDescription(configurationDescription);
	      // Each of the three configurations takes one tick. Together with the tick for the
	      // property, this makes up the four units begun in runInWorkspace.
	      core.common.compiling.CygwinToolchainConfiguration.eINSTANCE.configureCDTProjectForProfiling(project, enableProfiling, config, new SubProgressMonitor(monitor, 1));
	      
	      configurationDescription = projectDescription.getConfigurationByName("Debug");
	      config = ManagedBuildManager.getConfigurationForDescription(configurationDescription);
	      core.common.compiling.CygwinToolchainConfiguration.eINSTANCE.configureCDTProjectForProfiling(project, enableProfiling, config, new SubProgressMonitor(monitor, 1));
	      
	      configurationDescription = projectDescription.getConfigurationByName("Standalone");
	      config = ManagedBuildManager.getConfigurationForDescription(configurationDescription);
	      core.common.compiling.CygwinToolchainConfiguration.eINSTANCE.configureCDTProjectForProfiling(project, enableProfiling, config, new SubProgressMonitor(monitor, 1));
	      
	      // Save project configuration
	      CDTProjectManager.eINSTANCE.saveProjectDescription(project, projectDescription, monitor);
	    } else if ("MinGWToolchain".equals(compilerId)) {
	    	// Same sequence as the Cygwin branch, carried out by the MinGW configuration class.
	    	ICProjectDescription projectDescription = CDTProjectManager.eINSTANCE.getProjectDescription(project);
	    	ICConfigurationDescription configurationDescription = projectDescription.getConfigurationByName("Release");
	    	IConfiguration config = ManagedBuildManager.getConfigurationForDescription(configurationDescription);
	    	core.common.compiling.MinGWToolchainConfiguration.eINSTANCE.configureCDTProjectForProfiling(project, enableProfiling, config, new SubProgressMonitor(monitor, 1));
	    	
	    	configurationDescription = projectDescription.getConfigurationByName("Debug");
	    	config = ManagedBuildManager.getConfigurationForDescription(configurationDescription);
	    	core.common.compiling.MinGWToolchainConfiguration.eINSTANCE.configureCDTProjectForProfiling(project, enableProfiling, config, new SubProgressMonitor(monitor, 1));
	    	
	    	configurationDescription = projectDescription.getConfigurationByName("Standalone");
	    	config = ManagedBuildManager.getConfigurationForDescription(configurationDescription);
	    	core.common.compiling.MinGWToolchainConfiguration.eINSTANCE.configureCDTProjectForProfiling(project, enableProfiling, config, new SubProgressMonitor(monitor, 1));
	    	
	    	// Save project configuration
	    	CDTProjectManager.eINSTANCE.saveProjectDescription(project, projectDescription, monitor);
	    }
	    
	  ////////////////////////////////////
	    // Launch the build again
	    //////////////////////////////////
		
		try {
	      // Each genmakebuilder command in the build spec is cleaned with its stored arguments; a
	      // spec without one cleans nothing.
	      for (ICommand command : project.getDescription().getBuildSpec()) {
	        if ("org.eclipse.cdt.managedbuilder.core.genmakebuilder".equals(command.getBuilderName()))
	        {
	          // A clean build, so objects built with the old flags are discarded. Build
	          // errors are only printed.
	          project.build(IncrementalProjectBuilder.CLEAN_BUILD, "org.eclipse.cdt.managedbuilder.core.genmakebuilder", command.getArguments(), monitor);
	        }
	      }
	    } catch (CoreException e) {
	      // A failed clean is only printed; the forced recompile and the OK status still follow.
	      e.printStackTrace();
	    }
		
	    ///////////////////////////////////////////////////////////
	    // Force the wrapper builder to recompile: 
	    //////////////////////////////////////////////////////////
	    ASimWrapperBuilder builder = ProjectManagement.eINSTANCE.getASimWrapperBuilder(project);
	    // If the project has no wrapper builder, the job still returns OK.
	    if (builder != null) {
	      builder.forceCompile(); 
	    }
		// runInWorkspace passes this OK status through unchanged as the job's result.
		return new Status(IStatus.OK, "ASim", "Project Configuration finished");
	}
}
