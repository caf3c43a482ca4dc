package core.autosar21.projectCreation;

import autosar21.ecucdescription.ModuleConfiguration;
import autosar21.swcomponent.components.AtomicSoftwareComponentType;
import autosar21.swcomponent.components.SensorActuatorSoftwareComponentType;
import autosar21.swcomponent.composition.CompositionType;
import autosar21.util.Autosar21ReleaseDescriptor;

import com.geensys.ab.asim.Activator;
import com.geensys.ab.common.PlatformLogUtil;
import com.geensys.ab.common.io.TemplatePrinterWithUserCode;

import core.autosar21.configuration.model.CompositionGenerator;
import core.autosar21.configuration.modules.ASimConfigurationGenerator;
import core.autosar21.generation.ModelDescription;
import core.autosar21.generation.asimFiles.ASim_CScen_ApiPrinter;
import core.autosar21.generation.standaloneSimulationFiles.ASim_Type_HPrinter;

import java.io.IOException;

import org.artop.aal.common.metamodel.AutosarReleaseDescriptor;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.resources.WorkspaceJob;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.SubProgressMonitor;

import util.autosar21.ModelAnalysis;
import util.common.FileManagement;
import util.common.ProjectManagement;
import util.common.SystemUtil;

/**
 * AUTOSAR 2.1 Scenario project creation manager.<br>
 * This class manages the project creation parameters provided by user to build workspace accordingly.
 * 
 * <ul>
 * <li>Creates the AUTOSAR scenario project</li>
 * <li>Sets the scenario project properties and configuration</li>
 * <li>Generates a composition for the simulated atomic or sensor actuator component if needed</li>
 * <li>Generates the ASim configuration</li>
 * <li>Creates the ASim_Generated_Api.h and ASim_Type.h files in the ASim_Resources folder</li>
 * <li>Removes the GCE_Configuration folder and the ASim_Composition.arxml file</li>
 * </ul>
 * 
 */
public class ScenarioProjectCreationManager extends WorkspaceJob
{
	/**
	 * Project creation indication : Current created scenario project
	 */
	private IProject project;

	/**
	 * Project creation indication : Compiler identifier
	 */
	private String compilerId;

	/**
	 * Project creation indication : Component name
	 */
	private String componentName;

	/**
	 * Project creation indication : Scenario name
	 */
	private String projectName;

	/**
	 * Scenario project location
	 */
	private IPath locationPath;

	/**
	 * Project creation indication : project reference list
	 */
	private String[] referencedProjects;

	/**
	 * Static AUTOSAR release descriptor 2.1
	 */
	private static AutosarReleaseDescriptor autosarRelease = Autosar21ReleaseDescriptor.INSTANCE;

	/****************************************************************************************************************************/
	/**
	 * Scenario creation manager constructor
	 * 
	 * @param projectName
	 *            String scenario project name
	 * @param locationPath
	 *            IPath scenario project location
	 * @param componentName
	 *            String simulated component name
	 * @param referencedProjects
	 *            String[] referenced project names
	 * @param compilerId
	 *            String the compiler identifiant
	 */
	public ScenarioProjectCreationManager(String projectName, IPath locationPath, String componentName,
		String[] referencedProjects, String compilerId)
	{
		// This string is the job name shown while the workspace job runs.
		super("ASim Project creation");

		// Save needed elements
		this.componentName = componentName;
		this.referencedProjects = referencedProjects;
		this.compilerId = compilerId;
		this.projectName = projectName;
		this.locationPath = locationPath;
	}

	/**
	 * {@inheritDoc}.
	 */
	public IStatus runInWorkspace(IProgressMonitor monitor) throws CoreException
	{
		// 18 is the sum of the work units below. Project setup uses 2+1+1+1+1, the composition
		// uses 3, and generateScenarioAPI uses 3+4+1.
		monitor.beginTask("ASim Scenario Project creation", 18);

		IStatus status = generate(monitor);
		monitor.done();

		// Any non-OK result from generate is reported as a cancel, not as that status itself.
		if (!status.isOK())
		{
			return Status.CANCEL_STATUS;
		}
		return status;
	}

	/****************************************************************************************************************************/
	/**
	 * ASim scenario project generation
	 * 
	 * @param monitor
	 *            IProgressMonitor progress monitor for caller
	 * @return IStatus the generation status
	 */
	public IStatus generate(IProgressMonitor monitor)
	{
		/***********************************************************************************************************************
		 * ASim creation indicator
		 **********************************************************************************************************************/
		SystemUtil.out.println("\n***** ASim - " + projectName + " Scenario Project creation *****\n");

		/***********************************************************************************************************************
		 * ASim scenario project generation : ASim Project Creation
		 *********************************************************************************************************************/

		// Scenario project creation
		IStatus status = ProjectManagement.eINSTANCE.createASimProject(projectName, locationPath, null,
			autosarRelease, false, new SubProgressMonitor(monitor, 2));
		// The created project is fetched only after creation succeeded.
		if (!status.isOK())	{ return status; }
		this.project = ProjectManagement.eINSTANCE.getCreatedProject();

		// Specific resources dedicated to AUTOSAR 2.1
		ProjectManagement.eINSTANCE.addNeededResourcesForAutosar21ScenarioProject(project, referencedProjects,
			new SubProgressMonitor(monitor, 1));

		// Set project properties
		status = SystemUtil.eINSTANCE.setScenarioProjectProperties(project, componentName, referencedProjects,
			compilerId);
		if (!status.isOK())
		{
			return status;
		}
		monitor.worked(1);

		// ASim configuration folders creation
		ProjectManagement.eINSTANCE.createConfigForScenarioProject(project, compilerId, new SubProgressMonitor(
			monitor, 1));
		// The AUTOSAR containers are loaded before the lookups below search the project.
		FileManagement.loadAllAutosarContainerResource(project);

		monitor.worked(1);

		/***********************************************************************************************************************
		 * ASim scenario project generation : composition and scenario API
		 *********************************************************************************************************************/

		// Look for an existing composition with the component name
		CompositionType compositionType = ModelAnalysis.eINSTANCE.findComposition(project, componentName);

		// If not already existing composition, manager step
		AtomicSoftwareComponentType aSWC = ModelAnalysis.eINSTANCE.findAtomicSoftwareComponentType(project,
			componentName);

		// Same, for sensor actuator
		SensorActuatorSoftwareComponentType SwCAct = ModelAnalysis.eINSTANCE
			.findSensorActuatorSoftwareComponentType(project, componentName);

		// For an atomic or sensor-actuator component, a composition is generated around it and
		// replaces any composition found by name. Otherwise the composition found by name,
		// possibly null, is passed on.
		if (aSWC != null || SwCAct != null)
		{
			// Manager step
			AtomicSoftwareComponentType component = aSWC != null ? aSWC : SwCAct != null ? SwCAct : null;
			CompositionGenerator generateComposition = new CompositionGenerator(project, component);

			// Generate the composition around the component
			status = generateComposition.generate(new SubProgressMonitor(monitor, 3));
			if (!status.isOK())
			{
				return status;
			}

			// The generated composition
			compositionType = generateComposition.getCompositionType();
		}

		// An IOException from the file printers is printed, and the method then returns an error
		// status.
		try
		{
			status = generateScenarioAPI(project, compositionType, monitor);
			if (!status.isOK()) { return status; }
		}
		catch (IOException e)
		{
			e.printStackTrace();
			return new Status(IStatus.ERROR, "ASim", "Scenario API file generation failed");
		}

		// Project generation finished
		return new Status(IStatus.OK, "ASim", "Project Configuration finished");
	}

	/**
	 * Generation of ASim Scenario API and associated files
	 * 
	 * @param project
	 * @param compositionType
	 * @param monitor
	 * @return
	 * @throws IOException
	 */
	public static IStatus generateScenarioAPI(IProject project, CompositionType compositionType,
		IProgressMonitor monitor) throws IOException
	{
		// Initialize monitor or re-use incoming
		if (monitor == null)
		{
			// A null monitor is allowed, and the work it would report is discarded.
			monitor = new NullProgressMonitor();
		}
		// When no composition is given, it is looked up by the simulated component name that
		// SystemUtil returns for the project.
		if (compositionType == null)
		{
			String componentName = SystemUtil.eINSTANCE.getSimulatedComponent(project);
			compositionType = ModelAnalysis.eINSTANCE.findComposition(project, componentName);
		}

		// The ASim configuration is generated before the lookup below reads
		// /ASim_pkg/ASim_Rtb_Cfg.
		ASimConfigurationGenerator generateASimConfiguration = new ASimConfigurationGenerator(project,
			compositionType);
		IStatus status = generateASimConfiguration.generate(monitor);
		monitor.worked(3);
		if (!status.isOK()) { return status; }

		ModuleConfiguration asimModuleConfiguration = ModelAnalysis.eINSTANCE.findModuleConfiguration(project,
			"/ASim_pkg/ASim_Rtb_Cfg");
		if (asimModuleConfiguration == null)
		{
			SystemUtil.err.println("\nASim module not found");
			return SystemUtil.aSimErrorDialog("Target configuration files generation - ASim module not found",
				null);
		}
		else
		{
			SystemUtil.out.print("Scenario API file generation...");
			monitor.subTask("Scenario API file generation...");
		}

		String fileName;

		// Instantiate Model Description
		ModelDescription modelDescription = new ModelDescription(asimModuleConfiguration);

		// ASim_Generated_Api.h creation
		fileName = project.getLocation().toPortableString() + "/ASim_Resources/ASim_Generated_Api.h";
		// The template paths are resolved inside the bundle of the plugin Activator.
		status = execPrinterFromTemplate(new ASim_CScen_ApiPrinter(fileName, project, modelDescription, compositionType),
			"/templates/scenario/ASim_Generated_Api.h");
		if (!status.isOK()) { return status; }

		// ASim_Type.h creation
		fileName = project.getLocation().toPortableString() + "/ASim_Resources/ASim_Type.h";
		status = execPrinterFromTemplate(new ASim_Type_HPrinter(fileName, project, compositionType),
			"/templates/standaloneSimulationFiles/ASim_Type.h");
		if (!status.isOK()) { return status; }

		SystemUtil.out.println("OK");
		monitor.worked(4);

		// Clean up project resources
		eraseResources(project.getName(), new SubProgressMonitor(monitor, 1));

		return Status.OK_STATUS;
	}

	/**
	 * This function prints a file with the given printer from the given template
	 * 
	 * @param templatePrinter
	 *            TemplatePrinterWithUserCode printer of the output file
	 * @param template
	 *            String path of the template in the plugin bundle
	 * @return IStatus
	 */
	private static IStatus execPrinterFromTemplate(TemplatePrinterWithUserCode templatePrinter, String template)
	{
		try
		{
			// The template must be read before printing, and close() ends the output file. An
			// IOException at any of the three steps logs the error and returns the error dialog
			// status.
			templatePrinter.readTemplate(Activator.getInstance().getBundle(), template);
			templatePrinter.printTemplate();
			templatePrinter.close();
		}
		catch (IOException e)
		{
			e.printStackTrace();
			PlatformLogUtil.logAsError(Activator.getInstance(), e);
			return SystemUtil.aSimErrorDialog("Execution of template \"" + template + "\" failed", null);
		}

		return Status.OK_STATUS;
	}

	/**
	 * This function removes the GCE_Configuration folder and the ASim_Composition.arxml file of the project
	 * 
	 * @param projectName
	 *            String project name
	 * @param monitor
	 *            IProgressMonitor progress monitor for caller
	 */
	private static void eraseResources(String projectName, IProgressMonitor monitor)
	{
		monitor.beginTask("Project cleaning", 4);
		IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
		IFolder gceConfigurationFolder;
		IFile compositionFile;
		try
		{
			// Remove the GCE configuration folder
			String gceConfiguration = projectName + "/GCE_Configuration";
			// Paths are workspace-relative and start with the project name, for example
			// P/GCE_Configuration.
			gceConfigurationFolder = root.getFolder(new Path(gceConfiguration));
			// Only resources that exist are deleted, so a project without them passes through. The
			// force flag also deletes resources that are out of sync with the file system.
			if (gceConfigurationFolder.exists())
			{
				gceConfigurationFolder.delete(true, new SubProgressMonitor(monitor, 1));
			}

			String composition = projectName + "/" + "ASim_Composition.arxml";
			compositionFile = root.getFile(new Path(composition));
			if (compositionFile.exists())
			{
				compositionFile.delete(true, new SubProgressMonitor(monitor, 1));
			}
		}
		catch (CoreException e)
		{
			// A failure on the folder also skips the file delete. It is only printed, and the
			// caller is not told.
			e.printStackTrace();
		}
		// This runs whether or not a delete failed.
		monitor.done();
	}
}
